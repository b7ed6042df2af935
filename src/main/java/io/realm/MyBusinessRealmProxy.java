/*
 * Maps the MyBusiness model onto rows of the class_MyBusiness table. Each proxy accessor checks
 * that the owning Realm is usable, then reads or writes one column of its bound row, at a position
 * that MyBusinessColumnInfo resolves. initTable builds the 41 columns with id as the indexed
 * primary key, and validateTable checks an existing file against that layout and returns the
 * column info that proxies need. The JSON, copy, update and detached-copy methods move data
 * between JSON, unmanaged objects and managed rows, and hand linked classes to those classes' own
 * proxies. Copy and update share a cache, so an object met twice is written once.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.jw.iworker.db.model.New.CustomerFields;
import com.jw.iworker.db.model.New.MyBusiness;
import com.jw.iworker.db.model.New.MyBusinessPhase;
import com.jw.iworker.db.model.New.MyBusinessSource;
import com.jw.iworker.db.model.New.MyCustomer;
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

/**
 * A MyBusiness whose accessors go to a table row instead of Java fields. The constructor stores
 * only the column info, so the inherited realm and row fields must be assigned before any accessor
 * runs, because every accessor dereferences both. The lookup branches in
 * createOrUpdateUsingJsonObject and copyOrUpdate show this: they set both fields by hand right
 * after they construct a proxy for an existing row.
 */
public class MyBusinessRealmProxy extends MyBusiness
    implements RealmObjectProxy {

    /**
     * Holds the column position of every persisted MyBusiness field. Each position is looked up by
     * name in the live table rather than taken from the order in which initTable adds columns, so
     * a file whose columns sit in a different order still maps correctly. The positions are final
     * and resolved once, in the constructor. validateTable builds an instance, and the proxies
     * created in this class receive theirs through realm.schema.getColumnInfo.
     */
    static final class MyBusinessColumnInfo extends ColumnInfo {

        /**
         * Position of id, the primary key column. validateTable also uses this position to require
         * that the column rejects nulls.
         */
        public final long idIndex;
        /**
         * Position of amount, a nullable string column. Exactly nine scalar columns are nullable,
         * and all of them are strings: amount, business_name, name, possibility, source, status,
         * status_name, text and type.
         */
        public final long amountIndex;
        /**
         * Position of apptype, an INTEGER column that its getter narrows to int. comments,
         * groupid, is_media, relation_type and state are handled the same way, while id and b_id
         * keep the full long range.
         */
        public final long apptypeIndex;
        public final long b_idIndex;
        public final long business_nameIndex;
        /**
         * Position of business_source, a single-object link into class_MyBusinessSource. The
         * accessors read it with isNullLink and getLink rather than as a plain value.
         */
        public final long business_sourceIndex;
        /**
         * Position of can_view, the first of eleven non-nullable BOOLEAN columns. The others are
         * group_can_view, the four if_can_ flags, is_attend, is_complete_data and the three link_
         * flags.
         */
        public final long can_viewIndex;
        public final long commentsIndex;
        /**
         * Position of created_at, a non-nullable DOUBLE column. lastreply, lat, lng and
         * signing_date are DOUBLE columns of the same kind.
         */
        public final long created_atIndex;
        /**
         * Position of customer, a single-object link into class_MyCustomer.
         */
        public final long customerIndex;
        /**
         * Position of fields, a list link into class_CustomerFields. Its value is read as a
         * LinkView holding many row references, not as a single row index.
         */
        public final long fieldsIndex;
        /**
         * Position of files, a list link into class_PostFile.
         */
        public final long filesIndex;
        public final long group_can_viewIndex;
        public final long groupidIndex;
        public final long if_can_closeIndex;
        public final long if_can_deleteIndex;
        public final long if_can_editIndex;
        public final long if_can_restartIndex;
        public final long is_attendIndex;
        public final long is_complete_dataIndex;
        public final long is_mediaIndex;
        public final long lastreplyIndex;
        public final long latIndex;
        public final long link_customerIndex;
        public final long link_flowIndex;
        public final long link_projectIndex;
        public final long lngIndex;
        /**
         * Position of manager, a single-object link into class_MyUser. team_users links to the
         * same target table as a list.
         */
        public final long managerIndex;
        public final long nameIndex;
        /**
         * Position of phase, a single-object link into class_MyBusinessPhase.
         */
        public final long phaseIndex;
        /**
         * Position of pictures, a list link into class_PostPicture.
         */
        public final long picturesIndex;
        public final long possibilityIndex;
        public final long relation_typeIndex;
        public final long signing_dateIndex;
        public final long sourceIndex;
        public final long stateIndex;
        public final long statusIndex;
        public final long status_nameIndex;
        /**
         * Position of team_users, a list link into class_MyUser.
         */
        public final long team_usersIndex;
        public final long textIndex;
        public final long typeIndex;

        /**
         * Resolves each of the 41 field names against the given table and records each result
         * twice: in a typed field for the accessors and in a name-keyed map for the ColumnInfo
         * base class. getValidColumnIndex does each search and receives the path and the class
         * name MyBusiness with every field name. Adding a field needs a new final field, a lookup
         * here and a map entry, or the two views fall out of step.
         */
        MyBusinessColumnInfo(String path, Table table) {
            // The initial capacity of 41 is one slot per field. The map still grows if more
            // entries arrive, so this number affects sizing only.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(41);
            // Lookups follow the same field order as FIELD_NAMES and validateTable. The order has
            // no effect on the positions found, because each column is searched by name.
            this.idIndex = getValidColumnIndex(path, table, "MyBusiness", "id");
            indicesMap.put("id", this.idIndex);

            this.amountIndex = getValidColumnIndex(path, table, "MyBusiness", "amount");
            indicesMap.put("amount", this.amountIndex);

            this.apptypeIndex = getValidColumnIndex(path, table, "MyBusiness", "apptype");
            indicesMap.put("apptype", this.apptypeIndex);

            this.b_idIndex = getValidColumnIndex(path, table, "MyBusiness", "b_id");
            indicesMap.put("b_id", this.b_idIndex);

            this.business_nameIndex = getValidColumnIndex(path, table, "MyBusiness", "business_name");
            indicesMap.put("business_name", this.business_nameIndex);

            this.business_sourceIndex = getValidColumnIndex(path, table, "MyBusiness", "business_source");
            indicesMap.put("business_source", this.business_sourceIndex);

            this.can_viewIndex = getValidColumnIndex(path, table, "MyBusiness", "can_view");
            indicesMap.put("can_view", this.can_viewIndex);

            this.commentsIndex = getValidColumnIndex(path, table, "MyBusiness", "comments");
            indicesMap.put("comments", this.commentsIndex);

            this.created_atIndex = getValidColumnIndex(path, table, "MyBusiness", "created_at");
            indicesMap.put("created_at", this.created_atIndex);

            this.customerIndex = getValidColumnIndex(path, table, "MyBusiness", "customer");
            indicesMap.put("customer", this.customerIndex);

            this.fieldsIndex = getValidColumnIndex(path, table, "MyBusiness", "fields");
            indicesMap.put("fields", this.fieldsIndex);

            this.filesIndex = getValidColumnIndex(path, table, "MyBusiness", "files");
            indicesMap.put("files", this.filesIndex);

            this.group_can_viewIndex = getValidColumnIndex(path, table, "MyBusiness", "group_can_view");
            indicesMap.put("group_can_view", this.group_can_viewIndex);

            this.groupidIndex = getValidColumnIndex(path, table, "MyBusiness", "groupid");
            indicesMap.put("groupid", this.groupidIndex);

            this.if_can_closeIndex = getValidColumnIndex(path, table, "MyBusiness", "if_can_close");
            indicesMap.put("if_can_close", this.if_can_closeIndex);

            this.if_can_deleteIndex = getValidColumnIndex(path, table, "MyBusiness", "if_can_delete");
            indicesMap.put("if_can_delete", this.if_can_deleteIndex);

            this.if_can_editIndex = getValidColumnIndex(path, table, "MyBusiness", "if_can_edit");
            indicesMap.put("if_can_edit", this.if_can_editIndex);

            this.if_can_restartIndex = getValidColumnIndex(path, table, "MyBusiness", "if_can_restart");
            indicesMap.put("if_can_restart", this.if_can_restartIndex);

            this.is_attendIndex = getValidColumnIndex(path, table, "MyBusiness", "is_attend");
            indicesMap.put("is_attend", this.is_attendIndex);

            this.is_complete_dataIndex = getValidColumnIndex(path, table, "MyBusiness", "is_complete_data");
            indicesMap.put("is_complete_data", this.is_complete_dataIndex);

            this.is_mediaIndex = getValidColumnIndex(path, table, "MyBusiness", "is_media");
            indicesMap.put("is_media", this.is_mediaIndex);

            this.lastreplyIndex = getValidColumnIndex(path, table, "MyBusiness", "lastreply");
            indicesMap.put("lastreply", this.lastreplyIndex);

            this.latIndex = getValidColumnIndex(path, table, "MyBusiness", "lat");
            indicesMap.put("lat", this.latIndex);

            this.link_customerIndex = getValidColumnIndex(path, table, "MyBusiness", "link_customer");
            indicesMap.put("link_customer", this.link_customerIndex);

            this.link_flowIndex = getValidColumnIndex(path, table, "MyBusiness", "link_flow");
            indicesMap.put("link_flow", this.link_flowIndex);

            this.link_projectIndex = getValidColumnIndex(path, table, "MyBusiness", "link_project");
            indicesMap.put("link_project", this.link_projectIndex);

            this.lngIndex = getValidColumnIndex(path, table, "MyBusiness", "lng");
            indicesMap.put("lng", this.lngIndex);

            this.managerIndex = getValidColumnIndex(path, table, "MyBusiness", "manager");
            indicesMap.put("manager", this.managerIndex);

            this.nameIndex = getValidColumnIndex(path, table, "MyBusiness", "name");
            indicesMap.put("name", this.nameIndex);

            this.phaseIndex = getValidColumnIndex(path, table, "MyBusiness", "phase");
            indicesMap.put("phase", this.phaseIndex);

            this.picturesIndex = getValidColumnIndex(path, table, "MyBusiness", "pictures");
            indicesMap.put("pictures", this.picturesIndex);

            this.possibilityIndex = getValidColumnIndex(path, table, "MyBusiness", "possibility");
            indicesMap.put("possibility", this.possibilityIndex);

            this.relation_typeIndex = getValidColumnIndex(path, table, "MyBusiness", "relation_type");
            indicesMap.put("relation_type", this.relation_typeIndex);

            this.signing_dateIndex = getValidColumnIndex(path, table, "MyBusiness", "signing_date");
            indicesMap.put("signing_date", this.signing_dateIndex);

            this.sourceIndex = getValidColumnIndex(path, table, "MyBusiness", "source");
            indicesMap.put("source", this.sourceIndex);

            this.stateIndex = getValidColumnIndex(path, table, "MyBusiness", "state");
            indicesMap.put("state", this.stateIndex);

            this.statusIndex = getValidColumnIndex(path, table, "MyBusiness", "status");
            indicesMap.put("status", this.statusIndex);

            this.status_nameIndex = getValidColumnIndex(path, table, "MyBusiness", "status_name");
            indicesMap.put("status_name", this.status_nameIndex);

            this.team_usersIndex = getValidColumnIndex(path, table, "MyBusiness", "team_users");
            indicesMap.put("team_users", this.team_usersIndex);

            this.textIndex = getValidColumnIndex(path, table, "MyBusiness", "text");
            indicesMap.put("text", this.textIndex);

            this.typeIndex = getValidColumnIndex(path, table, "MyBusiness", "type");
            indicesMap.put("type", this.typeIndex);

            // Hands the finished name-to-position map to the ColumnInfo base class. This runs only
            // after all 41 lookups have returned, so a lookup that throws ends construction before
            // any map is stored.
            setIndicesMap(indicesMap);
        }
    }

    /**
     * Column positions shared with the other proxies of this class. The field is final, so a proxy
     * keeps the positions it was built with for its whole life.
     */
    private final MyBusinessColumnInfo columnInfo;
    /**
     * Cache for the RealmList wrapper over this row's fields link list. It stays null until
     * getFields first runs and is then returned as is. The next three fields do the same for
     * files, pictures and team_users. No setter resets these caches; each setter changes the links
     * underneath the cached wrapper instead.
     */
    private RealmList<CustomerFields> fieldsRealmList;
    private RealmList<PostFile> filesRealmList;
    private RealmList<PostPicture> picturesRealmList;
    private RealmList<MyUser> team_usersRealmList;
    /**
     * Names of all 41 persisted fields in schema order, exposed through getFieldNames.
     */
    private static final List<String> FIELD_NAMES;
    static {
        // Built once in a static block and filled in the same order as the lookups in
        // MyBusinessColumnInfo.
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("id");
        fieldNames.add("amount");
        fieldNames.add("apptype");
        fieldNames.add("b_id");
        fieldNames.add("business_name");
        fieldNames.add("business_source");
        fieldNames.add("can_view");
        fieldNames.add("comments");
        fieldNames.add("created_at");
        fieldNames.add("customer");
        fieldNames.add("fields");
        fieldNames.add("files");
        fieldNames.add("group_can_view");
        fieldNames.add("groupid");
        fieldNames.add("if_can_close");
        fieldNames.add("if_can_delete");
        fieldNames.add("if_can_edit");
        fieldNames.add("if_can_restart");
        fieldNames.add("is_attend");
        fieldNames.add("is_complete_data");
        fieldNames.add("is_media");
        fieldNames.add("lastreply");
        fieldNames.add("lat");
        fieldNames.add("link_customer");
        fieldNames.add("link_flow");
        fieldNames.add("link_project");
        fieldNames.add("lng");
        fieldNames.add("manager");
        fieldNames.add("name");
        fieldNames.add("phase");
        fieldNames.add("pictures");
        fieldNames.add("possibility");
        fieldNames.add("relation_type");
        fieldNames.add("signing_date");
        fieldNames.add("source");
        fieldNames.add("state");
        fieldNames.add("status");
        fieldNames.add("status_name");
        fieldNames.add("team_users");
        fieldNames.add("text");
        fieldNames.add("type");
        // Wrapped as unmodifiable so that callers of getFieldNames cannot change the shared list.
        // An add or remove through the returned list throws UnsupportedOperationException.
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Takes the generic ColumnInfo that the schema stores for this class and keeps it as
     * MyBusinessColumnInfo. Nothing else is set here, so the caller must assign realm and row
     * before the proxy is used.
     */
    MyBusinessRealmProxy(ColumnInfo columnInfo) {
        // The cast throws ClassCastException when handed the column info of another class. A
        // mismatched schema lookup therefore fails at construction rather than on the first field
        // access.
        this.columnInfo = (MyBusinessColumnInfo) columnInfo;
    }

    /**
     * Reads the primary key column as a 64-bit integer. The (long) cast has no effect, and the
     * cast-warning suppression above covers casts like it in every accessor.
     */
    @SuppressWarnings("cast")
    public long getId() {
        // Every accessor starts with this check on the owning Realm. A proxy whose Realm can no
        // longer be used therefore fails here, before the row is touched.
        realm.checkIfValid();
        return (long) row.getLong(columnInfo.idIndex);
    }

    /**
     * Overwrites this row's primary key. The copy and JSON paths call it with the same value the
     * row was created or found with, so on those paths the key stays the same.
     */
    public void setId(long value) {
        realm.checkIfValid();
        row.setLong(columnInfo.idIndex, (long) value);
    }

    /**
     * Returns null when the column holds null, which the nullable amount column allows. toString
     * prints that case as the text null.
     */
    @SuppressWarnings("cast")
    public String getAmount() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.amountIndex);
    }

    /**
     * Null is stored through setNull, and the method then returns early, so setString only ever
     * receives a non-null string. Every nullable string setter below follows this pattern.
     */
    public void setAmount(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.amountIndex);
            return;
        }
        row.setString(columnInfo.amountIndex, value);
    }

    /**
     * The column holds 64 bits, but the getter narrows the value to int and keeps only the low 32
     * bits: a stored 4294967297 would read back as 1. Values written through setApptype always
     * fit, because they start as int.
     */
    @SuppressWarnings("cast")
    public int getApptype() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.apptypeIndex);
    }

    /**
     * Widens the int to long before storing it. Every int fits, so -1 is stored as -1 and reads
     * back as -1.
     */
    public void setApptype(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.apptypeIndex, (long) value);
    }

    /**
     * Unlike apptype, b_id is read without narrowing, so the full long range round-trips.
     */
    @SuppressWarnings("cast")
    public long getB_id() {
        realm.checkIfValid();
        return (long) row.getLong(columnInfo.b_idIndex);
    }

    /**
     * Stores the value as given. JSON input reaches this setter through getLong in the object path
     * and through nextLong in the stream path.
     */
    public void setB_id(long value) {
        realm.checkIfValid();
        row.setLong(columnInfo.b_idIndex, (long) value);
    }

    /**
     * Returns the stored text, or null when this nullable column holds null.
     */
    @SuppressWarnings("cast")
    public String getBusiness_name() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.business_nameIndex);
    }

    /**
     * Writing null clears business_name through setNull. Any other string is stored through
     * setString.
     */
    public void setBusiness_name(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.business_nameIndex);
            return;
        }
        row.setString(columnInfo.business_nameIndex, value);
    }

    /**
     * Returns null when the link is empty. Otherwise it builds the result through realm.get from
     * the target row index stored in the link, so the object returned is a managed
     * MyBusinessSource of this same Realm.
     */
    @SuppressWarnings("cast")
    public MyBusinessSource getBusiness_source() {
        realm.checkIfValid();
        if (row.isNullLink(columnInfo.business_sourceIndex)) {
            return null;
        }
        return realm.get(MyBusinessSource.class, row.getLink(columnInfo.business_sourceIndex));
    }

    /**
     * Null clears the link through nullifyLink, and only this column changes. A non-null value
     * must pass isValid and belong to this very Realm instance; otherwise IllegalArgumentException
     * is thrown before anything is written.
     */
    public void setBusiness_source(MyBusinessSource value) {
        realm.checkIfValid();
        if (value == null) {
            row.nullifyLink(columnInfo.business_sourceIndex);
            return;
        }
        if (!value.isValid()) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        // The Realm check compares references, not file paths. A valid object read through a
        // different Realm instance is therefore rejected even when both instances open the same
        // file.
        if (value.realm != this.realm) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        // The link stores the target's row index, so it follows that row and not the Java object
        // passed in.
        row.setLink(columnInfo.business_sourceIndex, value.row.getIndex());
    }

    /**
     * Boolean columns are created non-nullable, so this read yields a plain true or false.
     */
    @SuppressWarnings("cast")
    public boolean isCan_view() {
        realm.checkIfValid();
        return (boolean) row.getBoolean(columnInfo.can_viewIndex);
    }

    /**
     * Both JSON readers call this setter only with a real boolean, because they throw on a JSON
     * null for can_view before reaching it.
     */
    public void setCan_view(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.can_viewIndex, value);
    }

    /**
     * Narrowed to int like apptype, so only the low 32 bits of the stored value are returned.
     */
    @SuppressWarnings("cast")
    public int getComments() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.commentsIndex);
    }

    /**
     * Stores any int. The JSON object path supplies the value through the lenient getInt, and the
     * stream path through the stricter nextInt.
     */
    public void setComments(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.commentsIndex, (long) value);
    }

    /**
     * Returned as stored. The column is non-nullable, so there is no null case to map.
     */
    @SuppressWarnings("cast")
    public double getCreated_at() {
        realm.checkIfValid();
        return (double) row.getDouble(columnInfo.created_atIndex);
    }

    /**
     * Stores the double as given, with no range or unit check. JSON values arrive through
     * getDouble or nextDouble.
     */
    public void setCreated_at(double value) {
        realm.checkIfValid();
        row.setDouble(columnInfo.created_atIndex, value);
    }

    /**
     * Reads the customer link the same way getBusiness_source reads its link. It returns null for
     * an empty link and a managed MyCustomer otherwise.
     */
    @SuppressWarnings("cast")
    public MyCustomer getCustomer() {
        realm.checkIfValid();
        if (row.isNullLink(columnInfo.customerIndex)) {
            return null;
        }
        return realm.get(MyCustomer.class, row.getLink(columnInfo.customerIndex));
    }

    /**
     * Uses the same checks, in the same order, as setBusiness_source. Null clears the link, and an
     * invalid value or a value from another Realm throws before the link is written.
     */
    public void setCustomer(MyCustomer value) {
        realm.checkIfValid();
        if (value == null) {
            row.nullifyLink(columnInfo.customerIndex);
            return;
        }
        if (!value.isValid()) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (value.realm != this.realm) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        row.setLink(columnInfo.customerIndex, value.row.getIndex());
    }

    /**
     * Builds the RealmList once per proxy and returns the cached wrapper after that. Repeated
     * calls, such as the ones inside the JSON loops, therefore get the same object without another
     * LinkView lookup.
     */
    @SuppressWarnings("cast")
    public RealmList<CustomerFields> getFields() {
        realm.checkIfValid();
        // use the cached value if available
        if (fieldsRealmList != null) {
            return fieldsRealmList;
        } else {
            // The LinkView is this row's live link list for the fields column, and the RealmList
            // wraps it. Additions made through the returned list are written straight to the row.
            LinkView linkView = row.getLinkList(columnInfo.fieldsIndex);
            fieldsRealmList = new RealmList<CustomerFields>(CustomerFields.class, linkView, realm);
            return fieldsRealmList;
        }
    }

    /**
     * Replaces the whole list. The existing links are cleared first, so passing null leaves the
     * column empty rather than unchanged.
     */
    public void setFields(RealmList<CustomerFields> value) {
        realm.checkIfValid();
        LinkView links = row.getLinkList(columnInfo.fieldsIndex);
        links.clear();
        if (value == null) {
            return;
        }
        // The cast lets the loop read each element's realm and row fields, which RealmObject
        // holds.
        for (RealmObject linkedObject : (RealmList<? extends RealmObject>) value) {
            // Each element is checked only after the clear. If the element at position 2 is
            // invalid, the exception leaves the column holding links to elements 0 and 1 only.
            // Passing the list returned by getFields() empties the column, because that list views
            // the same links that clear() has just removed.
            if (!linkedObject.isValid()) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            if (linkedObject.realm != realm) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            // Appends the element's row index. Repeats are not filtered, so an object listed twice
            // is linked twice.
            links.add(linkedObject.row.getIndex());
        }
    }

    /**
     * Cached lazily, exactly like getFields, here over the files link list into class_PostFile.
     */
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

    /**
     * Follows the same replace-everything contract as setFields, including the clear before the
     * checks, for PostFile links.
     */
    public void setFiles(RealmList<PostFile> value) {
        realm.checkIfValid();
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

    /**
     * Read as a plain non-nullable flag, independent of can_view. Nothing in this class derives
     * one flag from the other.
     */
    @SuppressWarnings("cast")
    public boolean isGroup_can_view() {
        realm.checkIfValid();
        return (boolean) row.getBoolean(columnInfo.group_can_viewIndex);
    }

    /**
     * Boolean setters like this one have no null case, because the parameter is a primitive.
     */
    public void setGroup_can_view(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.group_can_viewIndex, value);
    }

    /**
     * Narrowed to int like apptype.
     */
    @SuppressWarnings("cast")
    public int getGroupid() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.groupidIndex);
    }

    /**
     * groupid is an int kept in a 64-bit column, so getGroupid restores exactly the int written
     * here.
     */
    public void setGroupid(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.groupidIndex, (long) value);
    }

    /**
     * The four if_can_ flags that follow are independent boolean columns with identical accessors.
     * This class does not check or enforce any of them.
     */
    @SuppressWarnings("cast")
    public boolean isIf_can_close() {
        realm.checkIfValid();
        return (boolean) row.getBoolean(columnInfo.if_can_closeIndex);
    }

    public void setIf_can_close(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.if_can_closeIndex, value);
    }

    @SuppressWarnings("cast")
    public boolean isIf_can_delete() {
        realm.checkIfValid();
        return (boolean) row.getBoolean(columnInfo.if_can_deleteIndex);
    }

    public void setIf_can_delete(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.if_can_deleteIndex, value);
    }

    @SuppressWarnings("cast")
    public boolean isIf_can_edit() {
        realm.checkIfValid();
        return (boolean) row.getBoolean(columnInfo.if_can_editIndex);
    }

    public void setIf_can_edit(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.if_can_editIndex, value);
    }

    @SuppressWarnings("cast")
    public boolean isIf_can_restart() {
        realm.checkIfValid();
        return (boolean) row.getBoolean(columnInfo.if_can_restartIndex);
    }

    public void setIf_can_restart(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.if_can_restartIndex, value);
    }

    /**
     * Reads the is_attend column. The copy, update and detached-copy methods pair this reader with
     * setIs_attend.
     */
    @SuppressWarnings("cast")
    public boolean is_attend() {
        realm.checkIfValid();
        return (boolean) row.getBoolean(columnInfo.is_attendIndex);
    }

    public void setIs_attend(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.is_attendIndex, value);
    }

    /**
     * A boolean column despite its get prefix. validateTable requires BOOLEAN for
     * is_complete_data.
     */
    @SuppressWarnings("cast")
    public boolean getIs_complete_data() {
        realm.checkIfValid();
        return (boolean) row.getBoolean(columnInfo.is_complete_dataIndex);
    }

    public void setIs_complete_data(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.is_complete_dataIndex, value);
    }

    /**
     * is_media is stored as INTEGER, not BOOLEAN, so any int round-trips here, not only 0 and 1.
     */
    @SuppressWarnings("cast")
    public int getIs_media() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.is_mediaIndex);
    }

    /**
     * Stores any int for is_media, widened to long.
     */
    public void setIs_media(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.is_mediaIndex, (long) value);
    }

    /**
     * Returned exactly as stored in the non-nullable DOUBLE column.
     */
    @SuppressWarnings("cast")
    public double getLastreply() {
        realm.checkIfValid();
        return (double) row.getDouble(columnInfo.lastreplyIndex);
    }

    public void setLastreply(double value) {
        realm.checkIfValid();
        row.setDouble(columnInfo.lastreplyIndex, value);
    }

    /**
     * lat and lng are non-nullable DOUBLE columns, so no null is ever stored. A JSON null for
     * either one throws in both JSON readers instead of reaching the column.
     */
    @SuppressWarnings("cast")
    public double getLat() {
        realm.checkIfValid();
        return (double) row.getDouble(columnInfo.latIndex);
    }

    /**
     * Writes lat only. lng has its own column and setter, so the pair is updated through two
     * separate calls.
     */
    public void setLat(double value) {
        realm.checkIfValid();
        row.setDouble(columnInfo.latIndex, value);
    }

    /**
     * A boolean column independent of the customer link. Setting it neither creates nor clears
     * that link, and setCustomer does not touch it.
     */
    @SuppressWarnings("cast")
    public boolean isLink_customer() {
        realm.checkIfValid();
        return (boolean) row.getBoolean(columnInfo.link_customerIndex);
    }

    /**
     * Writes only the link_customer flag column.
     */
    public void setLink_customer(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.link_customerIndex, value);
    }

    @SuppressWarnings("cast")
    public boolean isLink_flow() {
        realm.checkIfValid();
        return (boolean) row.getBoolean(columnInfo.link_flowIndex);
    }

    public void setLink_flow(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.link_flowIndex, value);
    }

    @SuppressWarnings("cast")
    public boolean isLink_project() {
        realm.checkIfValid();
        return (boolean) row.getBoolean(columnInfo.link_projectIndex);
    }

    public void setLink_project(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.link_projectIndex, value);
    }

    @SuppressWarnings("cast")
    public double getLng() {
        realm.checkIfValid();
        return (double) row.getDouble(columnInfo.lngIndex);
    }

    public void setLng(double value) {
        realm.checkIfValid();
        row.setDouble(columnInfo.lngIndex, value);
    }

    /**
     * Reads the manager link into class_MyUser, the same table that team_users points into, so one
     * MyUser row can be both the manager and a team member.
     */
    @SuppressWarnings("cast")
    public MyUser getManager() {
        realm.checkIfValid();
        if (row.isNullLink(columnInfo.managerIndex)) {
            return null;
        }
        return realm.get(MyUser.class, row.getLink(columnInfo.managerIndex));
    }

    /**
     * Uses the same checks as setBusiness_source. A MyUser taken from this object's team_users
     * passes them, because it belongs to the same Realm.
     */
    public void setManager(MyUser value) {
        realm.checkIfValid();
        if (value == null) {
            row.nullifyLink(columnInfo.managerIndex);
            return;
        }
        if (!value.isValid()) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (value.realm != this.realm) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        row.setLink(columnInfo.managerIndex, value.row.getIndex());
    }

    /**
     * Reads a nullable string; a stored null comes back as null.
     */
    @SuppressWarnings("cast")
    public String getName() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.nameIndex);
    }

    /**
     * Null goes through setNull and other values through setString, as for every nullable string
     * column.
     */
    public void setName(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.nameIndex);
            return;
        }
        row.setString(columnInfo.nameIndex, value);
    }

    /**
     * Reads the phase link into class_MyBusinessPhase and returns null when the link is empty.
     */
    @SuppressWarnings("cast")
    public MyBusinessPhase getPhase() {
        realm.checkIfValid();
        if (row.isNullLink(columnInfo.phaseIndex)) {
            return null;
        }
        return realm.get(MyBusinessPhase.class, row.getLink(columnInfo.phaseIndex));
    }

    /**
     * Uses the same null, validity and same-Realm rules as the other single-link setters.
     */
    public void setPhase(MyBusinessPhase value) {
        realm.checkIfValid();
        if (value == null) {
            row.nullifyLink(columnInfo.phaseIndex);
            return;
        }
        if (!value.isValid()) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (value.realm != this.realm) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        row.setLink(columnInfo.phaseIndex, value.row.getIndex());
    }

    /**
     * Cached lazily over the pictures link list, like getFields.
     */
    @SuppressWarnings("cast")
    public RealmList<PostPicture> getPictures() {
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

    /**
     * Replace-everything setter for PostPicture links, with the same clear-then-check order as
     * setFields.
     */
    public void setPictures(RealmList<PostPicture> value) {
        realm.checkIfValid();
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

    /**
     * Stored as a nullable string, not as a number. A JSON number 80 given for possibility arrives
     * as the text 80 through org.json's getString.
     */
    @SuppressWarnings("cast")
    public String getPossibility() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.possibilityIndex);
    }

    public void setPossibility(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.possibilityIndex);
            return;
        }
        row.setString(columnInfo.possibilityIndex, value);
    }

    /**
     * Narrowed to int like apptype.
     */
    @SuppressWarnings("cast")
    public int getRelation_type() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.relation_typeIndex);
    }

    public void setRelation_type(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.relation_typeIndex, (long) value);
    }

    /**
     * Reads a non-nullable DOUBLE as stored.
     */
    @SuppressWarnings("cast")
    public double getSigning_date() {
        realm.checkIfValid();
        return (double) row.getDouble(columnInfo.signing_dateIndex);
    }

    public void setSigning_date(double value) {
        realm.checkIfValid();
        row.setDouble(columnInfo.signing_dateIndex, value);
    }

    /**
     * A plain nullable string, separate from the business_source link column; the two are read and
     * written independently.
     */
    @SuppressWarnings("cast")
    public String getSource() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.sourceIndex);
    }

    public void setSource(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.sourceIndex);
            return;
        }
        row.setString(columnInfo.sourceIndex, value);
    }

    /**
     * state is an INTEGER column narrowed to int, while status and status_name below are nullable
     * strings. This class treats the three as unrelated.
     */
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
    public String getStatus() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.statusIndex);
    }

    public void setStatus(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.statusIndex);
            return;
        }
        row.setString(columnInfo.statusIndex, value);
    }

    @SuppressWarnings("cast")
    public String getStatus_name() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.status_nameIndex);
    }

    public void setStatus_name(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.status_nameIndex);
            return;
        }
        row.setString(columnInfo.status_nameIndex, value);
    }

    /**
     * Cached lazily over the team_users link list into class_MyUser, like getFields.
     */
    @SuppressWarnings("cast")
    public RealmList<MyUser> getTeam_users() {
        realm.checkIfValid();
        // use the cached value if available
        if (team_usersRealmList != null) {
            return team_usersRealmList;
        } else {
            LinkView linkView = row.getLinkList(columnInfo.team_usersIndex);
            team_usersRealmList = new RealmList<MyUser>(MyUser.class, linkView, realm);
            return team_usersRealmList;
        }
    }

    /**
     * Replace-everything setter for MyUser links, with the clear-then-check order of setFields.
     */
    public void setTeam_users(RealmList<MyUser> value) {
        realm.checkIfValid();
        LinkView links = row.getLinkList(columnInfo.team_usersIndex);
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

    /**
     * Reads a nullable string.
     */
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

    /**
     * Reads a nullable string. type is the last column in FIELD_NAMES and the last one checked by
     * validateTable.
     */
    @SuppressWarnings("cast")
    public String getType() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.typeIndex);
    }

    public void setType(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.typeIndex);
            return;
        }
        row.setString(columnInfo.typeIndex, value);
    }

    /**
     * Creates the class_MyBusiness table and its 41 columns when the transaction lacks the table;
     * otherwise it returns the existing table untouched. Linked classes are created first through
     * their own initTable, so each link column points at a table that already has its columns. The
     * method ends by indexing id and making it the primary key, both of which validateTable later
     * demands.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_MyBusiness")) {
            // Because hasTable was false, getTable yields the new empty table that the columns are
            // added to.
            Table table = transaction.getTable("class_MyBusiness");
            // The last argument is the nullable flag: false for every numeric and boolean column
            // and true for every string column, which is what validateTable checks for.
            table.addColumn(RealmFieldType.INTEGER, "id", false);
            table.addColumn(RealmFieldType.STRING, "amount", true);
            table.addColumn(RealmFieldType.INTEGER, "apptype", false);
            table.addColumn(RealmFieldType.INTEGER, "b_id", false);
            table.addColumn(RealmFieldType.STRING, "business_name", true);
            // The target table must exist before addColumnLink can refer to it. If an earlier
            // class's initTable already created it, this call is skipped.
            if (!transaction.hasTable("class_MyBusinessSource")) {
                MyBusinessSourceRealmProxy.initTable(transaction);
            }
            // An OBJECT link: each row points to at most one class_MyBusinessSource row.
            table.addColumnLink(RealmFieldType.OBJECT, "business_source", transaction.getTable("class_MyBusinessSource"));
            table.addColumn(RealmFieldType.BOOLEAN, "can_view", false);
            table.addColumn(RealmFieldType.INTEGER, "comments", false);
            table.addColumn(RealmFieldType.DOUBLE, "created_at", false);
            if (!transaction.hasTable("class_MyCustomer")) {
                MyCustomerRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.OBJECT, "customer", transaction.getTable("class_MyCustomer"));
            if (!transaction.hasTable("class_CustomerFields")) {
                CustomerFieldsRealmProxy.initTable(transaction);
            }
            // A LIST link: each row holds an ordered list of class_CustomerFields rows.
            table.addColumnLink(RealmFieldType.LIST, "fields", transaction.getTable("class_CustomerFields"));
            if (!transaction.hasTable("class_PostFile")) {
                PostFileRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.LIST, "files", transaction.getTable("class_PostFile"));
            table.addColumn(RealmFieldType.BOOLEAN, "group_can_view", false);
            table.addColumn(RealmFieldType.INTEGER, "groupid", false);
            table.addColumn(RealmFieldType.BOOLEAN, "if_can_close", false);
            table.addColumn(RealmFieldType.BOOLEAN, "if_can_delete", false);
            table.addColumn(RealmFieldType.BOOLEAN, "if_can_edit", false);
            table.addColumn(RealmFieldType.BOOLEAN, "if_can_restart", false);
            table.addColumn(RealmFieldType.BOOLEAN, "is_attend", false);
            table.addColumn(RealmFieldType.BOOLEAN, "is_complete_data", false);
            table.addColumn(RealmFieldType.INTEGER, "is_media", false);
            table.addColumn(RealmFieldType.DOUBLE, "lastreply", false);
            table.addColumn(RealmFieldType.DOUBLE, "lat", false);
            table.addColumn(RealmFieldType.BOOLEAN, "link_customer", false);
            table.addColumn(RealmFieldType.BOOLEAN, "link_flow", false);
            table.addColumn(RealmFieldType.BOOLEAN, "link_project", false);
            table.addColumn(RealmFieldType.DOUBLE, "lng", false);
            if (!transaction.hasTable("class_MyUser")) {
                MyUserRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.OBJECT, "manager", transaction.getTable("class_MyUser"));
            table.addColumn(RealmFieldType.STRING, "name", true);
            if (!transaction.hasTable("class_MyBusinessPhase")) {
                MyBusinessPhaseRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.OBJECT, "phase", transaction.getTable("class_MyBusinessPhase"));
            if (!transaction.hasTable("class_PostPicture")) {
                PostPictureRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.LIST, "pictures", transaction.getTable("class_PostPicture"));
            table.addColumn(RealmFieldType.STRING, "possibility", true);
            table.addColumn(RealmFieldType.INTEGER, "relation_type", false);
            table.addColumn(RealmFieldType.DOUBLE, "signing_date", false);
            table.addColumn(RealmFieldType.STRING, "source", true);
            table.addColumn(RealmFieldType.INTEGER, "state", false);
            table.addColumn(RealmFieldType.STRING, "status", true);
            table.addColumn(RealmFieldType.STRING, "status_name", true);
            // The manager step above has already obtained class_MyUser through getTable, so this
            // check finds the table and skips the call.
            if (!transaction.hasTable("class_MyUser")) {
                MyUserRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.LIST, "team_users", transaction.getTable("class_MyUser"));
            table.addColumn(RealmFieldType.STRING, "text", true);
            table.addColumn(RealmFieldType.STRING, "type", true);
            // id gets a search index before it becomes the primary key. validateTable rejects a
            // file in which id lacks either one.
            table.addSearchIndex(table.getColumnIndex("id"));
            table.setPrimaryKey("id");
            return table;
        }
        // An existing table is returned without its columns being checked. validateTable is the
        // step that compares it with this layout.
        return transaction.getTable("class_MyBusiness");
    }

    /**
     * Confirms that an existing file matches this class's layout and returns the column positions
     * for it. It throws RealmMigrationNeededException with the file path at the first mismatch.
     * The checks run in this order: the table is present, it has exactly 41 columns, then each
     * field's presence, type and nullability, plus the primary key and index for id and the target
     * table for each link.
     */
    public static MyBusinessColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_MyBusiness")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The MyBusiness class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_MyBusiness");
        // The count must match exactly, so extra columns fail too: a file with 42 columns throws
        // with the text expected 41 but was 42.
        if (table.getColumnCount() != 41) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 41 but was " + table.getColumnCount());
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Maps each existing column name to its type. The loop can run to the fixed 41 because the
        // count was checked just above.
        for (long i = 0; i < 41; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the per-field checks, because the nullability tests need the positions it
        // resolves.
        final MyBusinessColumnInfo columnInfo = new MyBusinessColumnInfo(transaction.getPath(), table);

        // id must exist, be INTEGER, reject nulls, be the primary key and carry a search index,
        // which together match what initTable sets up.
        if (!columnTypes.containsKey("id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // Compares the stored RealmFieldType with INTEGER. The message names long, the Java type
        // of the field.
        if (columnTypes.get("id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'id' in existing Realm file.");
        }
        // A nullable id column fails, because the accessors read id as a primitive long.
        if (table.isColumnNullable(columnInfo.idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'id' does support null values in the existing Realm file. Use corresponding boxed type for field 'id' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        // Compares the primary key position with the position of the column named id, so a file
        // keyed on a different column fails here.
        if (table.getPrimaryKey() != table.getColumnIndex("id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'id' in existing Realm file. Add @PrimaryKey.");
        }
        // The search index is required on id in addition to the primary key.
        if (!table.hasSearchIndex(table.getColumnIndex("id"))) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Index not defined for field 'id' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        // String fields get the opposite nullability test from numeric ones: amount must be
        // nullable, and a non-nullable amount column throws.
        if (!columnTypes.containsKey("amount")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'amount' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("amount") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'amount' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.amountIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'amount' is required. Either set @Required to field 'amount' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        // apptype must be INTEGER and non-nullable. The same pattern repeats below for every int,
        // long, double and boolean field, each with its matching type.
        if (!columnTypes.containsKey("apptype")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'apptype' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("apptype") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'apptype' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.apptypeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'apptype' does support null values in the existing Realm file. Use corresponding boxed type for field 'apptype' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("b_id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'b_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("b_id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'b_id' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.b_idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'b_id' does support null values in the existing Realm file. Use corresponding boxed type for field 'b_id' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("business_name")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'business_name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("business_name") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'business_name' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.business_nameIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'business_name' is required. Either set @Required to field 'business_name' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        // Link columns are checked for presence, OBJECT type, an existing target table and a
        // target whose schema matches class_MyBusinessSource. No nullability test applies to them.
        if (!columnTypes.containsKey("business_source")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'business_source'");
        }
        // The type must be OBJECT; a column named business_source that holds a plain value fails
        // here.
        if (columnTypes.get("business_source") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'MyBusinessSource' for field 'business_source'");
        }
        // The target class table must exist in the same file for the link to have anything to
        // point at.
        if (!transaction.hasTable("class_MyBusinessSource")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_MyBusinessSource' for field 'business_source'");
        }
        Table table_business_source = transaction.getTable("class_MyBusinessSource");
        // hasSameSchema compares the table the column actually links to with the class table for
        // MyBusinessSource, so a link aimed at a different class fails.
        if (!table.getLinkTarget(columnInfo.business_sourceIndex).hasSameSchema(table_business_source)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmObject for field 'business_source': '" + table.getLinkTarget(columnInfo.business_sourceIndex).getName() + "' expected - was '" + table_business_source.getName() + "'");
        }
        if (!columnTypes.containsKey("can_view")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'can_view' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("can_view") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'can_view' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.can_viewIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'can_view' does support null values in the existing Realm file. Use corresponding boxed type for field 'can_view' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("comments")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'comments' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("comments") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'comments' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.commentsIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'comments' does support null values in the existing Realm file. Use corresponding boxed type for field 'comments' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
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
        if (!columnTypes.containsKey("customer")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'customer'");
        }
        if (columnTypes.get("customer") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'MyCustomer' for field 'customer'");
        }
        if (!transaction.hasTable("class_MyCustomer")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_MyCustomer' for field 'customer'");
        }
        Table table_customer = transaction.getTable("class_MyCustomer");
        if (!table.getLinkTarget(columnInfo.customerIndex).hasSameSchema(table_customer)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmObject for field 'customer': '" + table.getLinkTarget(columnInfo.customerIndex).getName() + "' expected - was '" + table_customer.getName() + "'");
        }
        // List links are checked like single links but must have type LIST; a fields column
        // created as OBJECT throws here.
        if (!columnTypes.containsKey("fields")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'fields'");
        }
        if (columnTypes.get("fields") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'CustomerFields' for field 'fields'");
        }
        if (!transaction.hasTable("class_CustomerFields")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_CustomerFields' for field 'fields'");
        }
        Table table_fields = transaction.getTable("class_CustomerFields");
        if (!table.getLinkTarget(columnInfo.fieldsIndex).hasSameSchema(table_fields)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmList type for field 'fields': '" + table.getLinkTarget(columnInfo.fieldsIndex).getName() + "' expected - was '" + table_fields.getName() + "'");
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
        if (!columnTypes.containsKey("group_can_view")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'group_can_view' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("group_can_view") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'group_can_view' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.group_can_viewIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'group_can_view' does support null values in the existing Realm file. Use corresponding boxed type for field 'group_can_view' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("groupid")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'groupid' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("groupid") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'groupid' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.groupidIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'groupid' does support null values in the existing Realm file. Use corresponding boxed type for field 'groupid' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("if_can_close")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'if_can_close' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("if_can_close") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'if_can_close' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.if_can_closeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'if_can_close' does support null values in the existing Realm file. Use corresponding boxed type for field 'if_can_close' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("if_can_delete")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'if_can_delete' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("if_can_delete") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'if_can_delete' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.if_can_deleteIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'if_can_delete' does support null values in the existing Realm file. Use corresponding boxed type for field 'if_can_delete' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("if_can_edit")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'if_can_edit' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("if_can_edit") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'if_can_edit' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.if_can_editIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'if_can_edit' does support null values in the existing Realm file. Use corresponding boxed type for field 'if_can_edit' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("if_can_restart")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'if_can_restart' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("if_can_restart") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'if_can_restart' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.if_can_restartIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'if_can_restart' does support null values in the existing Realm file. Use corresponding boxed type for field 'if_can_restart' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("is_attend")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'is_attend' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("is_attend") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'is_attend' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.is_attendIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'is_attend' does support null values in the existing Realm file. Use corresponding boxed type for field 'is_attend' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("is_complete_data")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'is_complete_data' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("is_complete_data") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'is_complete_data' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.is_complete_dataIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'is_complete_data' does support null values in the existing Realm file. Use corresponding boxed type for field 'is_complete_data' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("is_media")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'is_media' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("is_media") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'is_media' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.is_mediaIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'is_media' does support null values in the existing Realm file. Use corresponding boxed type for field 'is_media' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("lastreply")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'lastreply' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("lastreply") != RealmFieldType.DOUBLE) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'double' for field 'lastreply' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.lastreplyIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'lastreply' does support null values in the existing Realm file. Use corresponding boxed type for field 'lastreply' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("lat")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'lat' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("lat") != RealmFieldType.DOUBLE) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'double' for field 'lat' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.latIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'lat' does support null values in the existing Realm file. Use corresponding boxed type for field 'lat' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("link_customer")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'link_customer' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("link_customer") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'link_customer' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.link_customerIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'link_customer' does support null values in the existing Realm file. Use corresponding boxed type for field 'link_customer' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("link_flow")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'link_flow' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("link_flow") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'link_flow' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.link_flowIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'link_flow' does support null values in the existing Realm file. Use corresponding boxed type for field 'link_flow' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("link_project")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'link_project' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("link_project") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'link_project' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.link_projectIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'link_project' does support null values in the existing Realm file. Use corresponding boxed type for field 'link_project' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("lng")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'lng' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("lng") != RealmFieldType.DOUBLE) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'double' for field 'lng' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.lngIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'lng' does support null values in the existing Realm file. Use corresponding boxed type for field 'lng' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("manager")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'manager'");
        }
        if (columnTypes.get("manager") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'MyUser' for field 'manager'");
        }
        // class_MyUser is required here for manager and again below for team_users, each time with
        // its own message.
        if (!transaction.hasTable("class_MyUser")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_MyUser' for field 'manager'");
        }
        Table table_manager = transaction.getTable("class_MyUser");
        if (!table.getLinkTarget(columnInfo.managerIndex).hasSameSchema(table_manager)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmObject for field 'manager': '" + table.getLinkTarget(columnInfo.managerIndex).getName() + "' expected - was '" + table_manager.getName() + "'");
        }
        if (!columnTypes.containsKey("name")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("name") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'name' in existing Realm file.");
        }
        // name must be nullable like the other string columns, so a required name column fails.
        if (!table.isColumnNullable(columnInfo.nameIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'name' is required. Either set @Required to field 'name' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("phase")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'phase'");
        }
        if (columnTypes.get("phase") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'MyBusinessPhase' for field 'phase'");
        }
        if (!transaction.hasTable("class_MyBusinessPhase")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_MyBusinessPhase' for field 'phase'");
        }
        Table table_phase = transaction.getTable("class_MyBusinessPhase");
        if (!table.getLinkTarget(columnInfo.phaseIndex).hasSameSchema(table_phase)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmObject for field 'phase': '" + table.getLinkTarget(columnInfo.phaseIndex).getName() + "' expected - was '" + table_phase.getName() + "'");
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
        if (!columnTypes.containsKey("possibility")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'possibility' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("possibility") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'possibility' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.possibilityIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'possibility' is required. Either set @Required to field 'possibility' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("relation_type")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'relation_type' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("relation_type") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'relation_type' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.relation_typeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'relation_type' does support null values in the existing Realm file. Use corresponding boxed type for field 'relation_type' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("signing_date")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'signing_date' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("signing_date") != RealmFieldType.DOUBLE) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'double' for field 'signing_date' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.signing_dateIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'signing_date' does support null values in the existing Realm file. Use corresponding boxed type for field 'signing_date' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("source")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'source' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("source") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'source' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.sourceIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'source' is required. Either set @Required to field 'source' or migrate using io.realm.internal.Table.convertColumnToNullable().");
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
        if (!columnTypes.containsKey("status")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'status' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("status") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'status' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.statusIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'status' is required. Either set @Required to field 'status' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("status_name")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'status_name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("status_name") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'status_name' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.status_nameIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'status_name' is required. Either set @Required to field 'status_name' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        // team_users must be a LIST into a table with the class_MyUser schema, the same target
        // that the manager check accepted.
        if (!columnTypes.containsKey("team_users")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'team_users'");
        }
        if (columnTypes.get("team_users") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'MyUser' for field 'team_users'");
        }
        if (!transaction.hasTable("class_MyUser")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_MyUser' for field 'team_users'");
        }
        Table table_team_users = transaction.getTable("class_MyUser");
        if (!table.getLinkTarget(columnInfo.team_usersIndex).hasSameSchema(table_team_users)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmList type for field 'team_users': '" + table.getLinkTarget(columnInfo.team_usersIndex).getName() + "' expected - was '" + table_team_users.getName() + "'");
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
        if (!columnTypes.containsKey("type")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'type' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("type") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'type' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.typeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'type' is required. Either set @Required to field 'type' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        // Reaching this point means every field passed. The returned positions are the ones the
        // constructor resolved above.
        return columnInfo;
    }

    /**
     * Returns the class_ prefix plus the class name; the same literal appears in initTable and
     * validateTable.
     */
    public static String getTableName() {
        return "class_MyBusiness";
    }

    /**
     * Returns the shared unmodifiable list built in the static block, not a copy.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Fills a MyBusiness row from a JSONObject and returns it. With update true and a non-null id,
     * the row with that primary key is reused if it exists; otherwise a new row is created, keyed
     * by id when the JSON has one. Keys absent from the JSON leave their columns as they were, so
     * an updated row keeps those stored values. A null for a non-nullable column throws
     * IllegalArgumentException after the row already exists. Nested objects and list items go
     * through their own proxies with the same update flag.
     */
    @SuppressWarnings("cast")
    public static MyBusiness createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        MyBusiness obj = null;
        if (update) {
            Table table = realm.getTable(MyBusiness.class);
            long pkColumnIndex = table.getPrimaryKey();
            // isNull is also true when id is absent, so JSON without an id skips the lookup and
            // falls through to creation.
            if (!json.isNull("id")) {
                // Searches the primary key column, where -1 means that no row has this id.
                // Example: with update true and {"id":7}, the row whose id is 7 is reused if it
                // exists.
                long rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("id"));
                if (rowIndex != -1L) {
                    // The new proxy is wired to the found row by hand: first the column info from
                    // the schema, then realm and row, which every accessor needs.
                    obj = new MyBusinessRealmProxy(realm.schema.getColumnInfo(MyBusiness.class));
                    obj.realm = realm;
                    obj.row = table.getUncheckedRow(rowIndex);
                }
            }
        }
        // Reached when update is false, when the id lookup found nothing, or when id was null or
        // absent.
        if (obj == null) {
            if (json.has("id")) {
                if (json.isNull("id")) {
                    obj = (MyBusiness) realm.createObject(MyBusiness.class, null);
                } else {
                    obj = (MyBusiness) realm.createObject(MyBusiness.class, json.getLong("id"));
                }
            } else {
                // Without an id key, the row is created through the overload that takes no key
                // value.
                obj = (MyBusiness) realm.createObject(MyBusiness.class);
            }
        }
        // setId rewrites the value the row was created or found with, so on these paths the key
        // stays the same.
        if (json.has("id")) {
            if (json.isNull("id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field id to null.");
            } else {
                obj.setId((long) json.getLong("id"));
            }
        }
        // Nullable string keys map a JSON null to a null column and any other value to the text
        // returned by getString.
        if (json.has("amount")) {
            if (json.isNull("amount")) {
                obj.setAmount(null);
            } else {
                obj.setAmount((String) json.getString("amount"));
            }
        }
        // Non-nullable keys reject a JSON null with IllegalArgumentException. The row created or
        // found above stays in place when this throws.
        if (json.has("apptype")) {
            if (json.isNull("apptype")) {
                throw new IllegalArgumentException("Trying to set non-nullable field apptype to null.");
            } else {
                // org.json's getInt coerces compatible values, so a JSON 3.9 for apptype is stored
                // as 3 and the string "12" is stored as 12.
                obj.setApptype((int) json.getInt("apptype"));
            }
        }
        // b_id is read with getLong, which keeps the full long range, unlike the int fields read
        // with getInt.
        if (json.has("b_id")) {
            if (json.isNull("b_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field b_id to null.");
            } else {
                obj.setB_id((long) json.getLong("b_id"));
            }
        }
        if (json.has("business_name")) {
            if (json.isNull("business_name")) {
                obj.setBusiness_name(null);
            } else {
                obj.setBusiness_name((String) json.getString("business_name"));
            }
        }
        // The nested object is created or updated through MyBusinessSourceRealmProxy with the same
        // update flag and then linked. A JSON null only clears the link.
        if (json.has("business_source")) {
            if (json.isNull("business_source")) {
                obj.setBusiness_source(null);
            } else {
                MyBusinessSource business_sourceObj = MyBusinessSourceRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("business_source"), update);
                obj.setBusiness_source(business_sourceObj);
            }
        }
        // org.json's getBoolean also accepts the strings true and false, ignoring case.
        if (json.has("can_view")) {
            if (json.isNull("can_view")) {
                throw new IllegalArgumentException("Trying to set non-nullable field can_view to null.");
            } else {
                obj.setCan_view((boolean) json.getBoolean("can_view"));
            }
        }
        if (json.has("comments")) {
            if (json.isNull("comments")) {
                throw new IllegalArgumentException("Trying to set non-nullable field comments to null.");
            } else {
                obj.setComments((int) json.getInt("comments"));
            }
        }
        // getDouble also accepts integers, so a JSON 1500 is stored as 1500.0.
        if (json.has("created_at")) {
            if (json.isNull("created_at")) {
                throw new IllegalArgumentException("Trying to set non-nullable field created_at to null.");
            } else {
                obj.setCreated_at((double) json.getDouble("created_at"));
            }
        }
        // The customer object is created or updated through MyCustomerRealmProxy and then linked.
        // If the nested call throws, this link is never written.
        if (json.has("customer")) {
            if (json.isNull("customer")) {
                obj.setCustomer(null);
            } else {
                MyCustomer customerObj = MyCustomerRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("customer"), update);
                obj.setCustomer(customerObj);
            }
        }
        // A JSON array replaces the list. The existing links are cleared, then each element is
        // created or updated through CustomerFieldsRealmProxy and appended in array order. An
        // empty array leaves the list empty, and a JSON null clears it through setFields.
        if (json.has("fields")) {
            if (json.isNull("fields")) {
                obj.setFields(null);
            } else {
                // getFields returns the cached wrapper, so every getFields() call in this loop
                // addresses the same list.
                obj.getFields().clear();
                JSONArray array = json.getJSONArray("fields");
                for (int i = 0; i < array.length(); i++) {
                    CustomerFields item = CustomerFieldsRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    obj.getFields().add(item);
                }
            }
        }
        // files follows the fields rule: the list is cleared and then rebuilt in array order from
        // PostFile objects.
        if (json.has("files")) {
            if (json.isNull("files")) {
                obj.setFiles(null);
            } else {
                obj.getFiles().clear();
                JSONArray array = json.getJSONArray("files");
                for (int i = 0; i < array.length(); i++) {
                    PostFile item = PostFileRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    obj.getFiles().add(item);
                }
            }
        }
        if (json.has("group_can_view")) {
            if (json.isNull("group_can_view")) {
                throw new IllegalArgumentException("Trying to set non-nullable field group_can_view to null.");
            } else {
                obj.setGroup_can_view((boolean) json.getBoolean("group_can_view"));
            }
        }
        if (json.has("groupid")) {
            if (json.isNull("groupid")) {
                throw new IllegalArgumentException("Trying to set non-nullable field groupid to null.");
            } else {
                obj.setGroupid((int) json.getInt("groupid"));
            }
        }
        if (json.has("if_can_close")) {
            if (json.isNull("if_can_close")) {
                throw new IllegalArgumentException("Trying to set non-nullable field if_can_close to null.");
            } else {
                obj.setIf_can_close((boolean) json.getBoolean("if_can_close"));
            }
        }
        if (json.has("if_can_delete")) {
            if (json.isNull("if_can_delete")) {
                throw new IllegalArgumentException("Trying to set non-nullable field if_can_delete to null.");
            } else {
                obj.setIf_can_delete((boolean) json.getBoolean("if_can_delete"));
            }
        }
        if (json.has("if_can_edit")) {
            if (json.isNull("if_can_edit")) {
                throw new IllegalArgumentException("Trying to set non-nullable field if_can_edit to null.");
            } else {
                obj.setIf_can_edit((boolean) json.getBoolean("if_can_edit"));
            }
        }
        if (json.has("if_can_restart")) {
            if (json.isNull("if_can_restart")) {
                throw new IllegalArgumentException("Trying to set non-nullable field if_can_restart to null.");
            } else {
                obj.setIf_can_restart((boolean) json.getBoolean("if_can_restart"));
            }
        }
        if (json.has("is_attend")) {
            if (json.isNull("is_attend")) {
                throw new IllegalArgumentException("Trying to set non-nullable field is_attend to null.");
            } else {
                obj.setIs_attend((boolean) json.getBoolean("is_attend"));
            }
        }
        if (json.has("is_complete_data")) {
            if (json.isNull("is_complete_data")) {
                throw new IllegalArgumentException("Trying to set non-nullable field is_complete_data to null.");
            } else {
                obj.setIs_complete_data((boolean) json.getBoolean("is_complete_data"));
            }
        }
        if (json.has("is_media")) {
            if (json.isNull("is_media")) {
                throw new IllegalArgumentException("Trying to set non-nullable field is_media to null.");
            } else {
                obj.setIs_media((int) json.getInt("is_media"));
            }
        }
        if (json.has("lastreply")) {
            if (json.isNull("lastreply")) {
                throw new IllegalArgumentException("Trying to set non-nullable field lastreply to null.");
            } else {
                obj.setLastreply((double) json.getDouble("lastreply"));
            }
        }
        if (json.has("lat")) {
            if (json.isNull("lat")) {
                throw new IllegalArgumentException("Trying to set non-nullable field lat to null.");
            } else {
                obj.setLat((double) json.getDouble("lat"));
            }
        }
        if (json.has("link_customer")) {
            if (json.isNull("link_customer")) {
                throw new IllegalArgumentException("Trying to set non-nullable field link_customer to null.");
            } else {
                obj.setLink_customer((boolean) json.getBoolean("link_customer"));
            }
        }
        if (json.has("link_flow")) {
            if (json.isNull("link_flow")) {
                throw new IllegalArgumentException("Trying to set non-nullable field link_flow to null.");
            } else {
                obj.setLink_flow((boolean) json.getBoolean("link_flow"));
            }
        }
        if (json.has("link_project")) {
            if (json.isNull("link_project")) {
                throw new IllegalArgumentException("Trying to set non-nullable field link_project to null.");
            } else {
                obj.setLink_project((boolean) json.getBoolean("link_project"));
            }
        }
        if (json.has("lng")) {
            if (json.isNull("lng")) {
                throw new IllegalArgumentException("Trying to set non-nullable field lng to null.");
            } else {
                obj.setLng((double) json.getDouble("lng"));
            }
        }
        // manager goes through MyUserRealmProxy, as the team_users items below do, with the same
        // update flag.
        if (json.has("manager")) {
            if (json.isNull("manager")) {
                obj.setManager(null);
            } else {
                MyUser managerObj = MyUserRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("manager"), update);
                obj.setManager(managerObj);
            }
        }
        if (json.has("name")) {
            if (json.isNull("name")) {
                obj.setName(null);
            } else {
                obj.setName((String) json.getString("name"));
            }
        }
        // phase holds a nested MyBusinessPhase object, which its own proxy handles.
        if (json.has("phase")) {
            if (json.isNull("phase")) {
                obj.setPhase(null);
            } else {
                MyBusinessPhase phaseObj = MyBusinessPhaseRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("phase"), update);
                obj.setPhase(phaseObj);
            }
        }
        // pictures are rebuilt from the array in the same way as fields.
        if (json.has("pictures")) {
            if (json.isNull("pictures")) {
                obj.setPictures(null);
            } else {
                obj.getPictures().clear();
                JSONArray array = json.getJSONArray("pictures");
                for (int i = 0; i < array.length(); i++) {
                    PostPicture item = PostPictureRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    obj.getPictures().add(item);
                }
            }
        }
        if (json.has("possibility")) {
            if (json.isNull("possibility")) {
                obj.setPossibility(null);
            } else {
                obj.setPossibility((String) json.getString("possibility"));
            }
        }
        if (json.has("relation_type")) {
            if (json.isNull("relation_type")) {
                throw new IllegalArgumentException("Trying to set non-nullable field relation_type to null.");
            } else {
                obj.setRelation_type((int) json.getInt("relation_type"));
            }
        }
        if (json.has("signing_date")) {
            if (json.isNull("signing_date")) {
                throw new IllegalArgumentException("Trying to set non-nullable field signing_date to null.");
            } else {
                obj.setSigning_date((double) json.getDouble("signing_date"));
            }
        }
        if (json.has("source")) {
            if (json.isNull("source")) {
                obj.setSource(null);
            } else {
                obj.setSource((String) json.getString("source"));
            }
        }
        if (json.has("state")) {
            if (json.isNull("state")) {
                throw new IllegalArgumentException("Trying to set non-nullable field state to null.");
            } else {
                obj.setState((int) json.getInt("state"));
            }
        }
        if (json.has("status")) {
            if (json.isNull("status")) {
                obj.setStatus(null);
            } else {
                obj.setStatus((String) json.getString("status"));
            }
        }
        if (json.has("status_name")) {
            if (json.isNull("status_name")) {
                obj.setStatus_name(null);
            } else {
                obj.setStatus_name((String) json.getString("status_name"));
            }
        }
        // Uses the same replace-the-list handling as fields, building MyUser items; a JSON null
        // clears the list.
        if (json.has("team_users")) {
            if (json.isNull("team_users")) {
                obj.setTeam_users(null);
            } else {
                obj.getTeam_users().clear();
                JSONArray array = json.getJSONArray("team_users");
                for (int i = 0; i < array.length(); i++) {
                    MyUser item = MyUserRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    obj.getTeam_users().add(item);
                }
            }
        }
        if (json.has("text")) {
            if (json.isNull("text")) {
                obj.setText(null);
            } else {
                obj.setText((String) json.getString("text"));
            }
        }
        if (json.has("type")) {
            if (json.isNull("type")) {
                obj.setType(null);
            } else {
                obj.setType((String) json.getString("type"));
            }
        }
        // Returns the managed proxy, whether it was found or newly created.
        return obj;
    }

    /**
     * Streams one JSON object from the reader into a new MyBusiness row. Unlike
     * createOrUpdateUsingJsonObject, it never looks up an existing row: createObject runs first
     * without a key, and id is written later like any other field. Keys are handled in the order
     * the stream presents them, and unknown keys are skipped. Each branch must consume exactly one
     * value, so that the reader stays aligned for the next name.
     */
    @SuppressWarnings("cast")
    public static MyBusiness createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // The row is created before anything is read, so it exists even if a later key throws.
        MyBusiness obj = realm.createObject(MyBusiness.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // peek reads the next token without consuming it, which tells a null apart from a
                // value before any typed next call runs.
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is consumed before the throw for a non-nullable field, which
                    // leaves the reader just past the rejected value.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field id to null.");
                } else {
                    // The id arrives after the row was created without one and is set here like
                    // any other column.
                    obj.setId((long) reader.nextLong());
                }
            } else if (name.equals("amount")) {
                // For nullable strings the null token is skipped and the column set to null. A
                // JSON null and an absent key therefore differ: an absent key leaves the column as
                // createObject made it.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setAmount(null);
                } else {
                    // nextString also accepts a number token and returns its text, so a numeric
                    // amount of 12 is stored as the string 12.
                    obj.setAmount((String) reader.nextString());
                }
            } else if (name.equals("apptype")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field apptype to null.");
                } else {
                    // JsonReader's nextInt is strict: a 3.9 for apptype throws
                    // NumberFormatException, where the JSONObject path would store 3.
                    obj.setApptype((int) reader.nextInt());
                }
            } else if (name.equals("b_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field b_id to null.");
                } else {
                    // nextLong reads b_id and, like nextInt, throws for a number that is not an
                    // exact long.
                    obj.setB_id((long) reader.nextLong());
                }
            } else if (name.equals("business_name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setBusiness_name(null);
                } else {
                    obj.setBusiness_name((String) reader.nextString());
                }
            } else if (name.equals("business_source")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setBusiness_source(null);
                } else {
                    // The nested call consumes the whole business_source object from this same
                    // stream, including its closing brace, and returns the row it built, which is
                    // then linked.
                    MyBusinessSource business_sourceObj = MyBusinessSourceRealmProxy.createUsingJsonStream(realm, reader);
                    obj.setBusiness_source(business_sourceObj);
                }
            } else if (name.equals("can_view")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field can_view to null.");
                } else {
                    obj.setCan_view((boolean) reader.nextBoolean());
                }
            } else if (name.equals("comments")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field comments to null.");
                } else {
                    obj.setComments((int) reader.nextInt());
                }
            } else if (name.equals("created_at")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field created_at to null.");
                } else {
                    // nextDouble accepts integer tokens too, so a 1500 is stored as 1500.0.
                    obj.setCreated_at((double) reader.nextDouble());
                }
            } else if (name.equals("customer")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setCustomer(null);
                } else {
                    MyCustomer customerObj = MyCustomerRealmProxy.createUsingJsonStream(realm, reader);
                    obj.setCustomer(customerObj);
                }
            } else if (name.equals("fields")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setFields(null);
                } else {
                    // Arrays are read item by item. Each item is one nested object consumed by
                    // CustomerFieldsRealmProxy and appended, and endArray closes the array before
                    // the next name is read.
                    reader.beginArray();
                    while (reader.hasNext()) {
                        CustomerFields item = CustomerFieldsRealmProxy.createUsingJsonStream(realm, reader);
                        // Items are appended without a clear, because the row is new and its list
                        // starts empty. A second fields key in the same object would add to the
                        // first list.
                        obj.getFields().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("files")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setFiles(null);
                } else {
                    // files items are streamed as PostFile objects and appended in array order.
                    reader.beginArray();
                    while (reader.hasNext()) {
                        PostFile item = PostFileRealmProxy.createUsingJsonStream(realm, reader);
                        obj.getFiles().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("group_can_view")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field group_can_view to null.");
                } else {
                    obj.setGroup_can_view((boolean) reader.nextBoolean());
                }
            } else if (name.equals("groupid")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field groupid to null.");
                } else {
                    obj.setGroupid((int) reader.nextInt());
                }
            } else if (name.equals("if_can_close")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field if_can_close to null.");
                } else {
                    obj.setIf_can_close((boolean) reader.nextBoolean());
                }
            } else if (name.equals("if_can_delete")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field if_can_delete to null.");
                } else {
                    obj.setIf_can_delete((boolean) reader.nextBoolean());
                }
            } else if (name.equals("if_can_edit")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field if_can_edit to null.");
                } else {
                    obj.setIf_can_edit((boolean) reader.nextBoolean());
                }
            } else if (name.equals("if_can_restart")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field if_can_restart to null.");
                } else {
                    obj.setIf_can_restart((boolean) reader.nextBoolean());
                }
            } else if (name.equals("is_attend")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field is_attend to null.");
                } else {
                    obj.setIs_attend((boolean) reader.nextBoolean());
                }
            } else if (name.equals("is_complete_data")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field is_complete_data to null.");
                } else {
                    obj.setIs_complete_data((boolean) reader.nextBoolean());
                }
            } else if (name.equals("is_media")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field is_media to null.");
                } else {
                    obj.setIs_media((int) reader.nextInt());
                }
            } else if (name.equals("lastreply")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field lastreply to null.");
                } else {
                    obj.setLastreply((double) reader.nextDouble());
                }
            } else if (name.equals("lat")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field lat to null.");
                } else {
                    obj.setLat((double) reader.nextDouble());
                }
            } else if (name.equals("link_customer")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field link_customer to null.");
                } else {
                    obj.setLink_customer((boolean) reader.nextBoolean());
                }
            } else if (name.equals("link_flow")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field link_flow to null.");
                } else {
                    obj.setLink_flow((boolean) reader.nextBoolean());
                }
            } else if (name.equals("link_project")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field link_project to null.");
                } else {
                    obj.setLink_project((boolean) reader.nextBoolean());
                }
            } else if (name.equals("lng")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field lng to null.");
                } else {
                    obj.setLng((double) reader.nextDouble());
                }
            } else if (name.equals("manager")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setManager(null);
                } else {
                    // manager is streamed as a nested MyUser object through MyUserRealmProxy.
                    MyUser managerObj = MyUserRealmProxy.createUsingJsonStream(realm, reader);
                    obj.setManager(managerObj);
                }
            } else if (name.equals("name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setName(null);
                } else {
                    obj.setName((String) reader.nextString());
                }
            } else if (name.equals("phase")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setPhase(null);
                } else {
                    // phase is streamed as a nested MyBusinessPhase object.
                    MyBusinessPhase phaseObj = MyBusinessPhaseRealmProxy.createUsingJsonStream(realm, reader);
                    obj.setPhase(phaseObj);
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
            } else if (name.equals("possibility")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setPossibility(null);
                } else {
                    obj.setPossibility((String) reader.nextString());
                }
            } else if (name.equals("relation_type")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field relation_type to null.");
                } else {
                    obj.setRelation_type((int) reader.nextInt());
                }
            } else if (name.equals("signing_date")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field signing_date to null.");
                } else {
                    obj.setSigning_date((double) reader.nextDouble());
                }
            } else if (name.equals("source")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setSource(null);
                } else {
                    obj.setSource((String) reader.nextString());
                }
            } else if (name.equals("state")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field state to null.");
                } else {
                    obj.setState((int) reader.nextInt());
                }
            } else if (name.equals("status")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setStatus(null);
                } else {
                    obj.setStatus((String) reader.nextString());
                }
            } else if (name.equals("status_name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setStatus_name(null);
                } else {
                    obj.setStatus_name((String) reader.nextString());
                }
            } else if (name.equals("team_users")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setTeam_users(null);
                } else {
                    // team_users items are streamed and appended in the same way as fields.
                    reader.beginArray();
                    while (reader.hasNext()) {
                        MyUser item = MyUserRealmProxy.createUsingJsonStream(realm, reader);
                        obj.getTeam_users().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("text")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setText(null);
                } else {
                    obj.setText((String) reader.nextString());
                }
            } else if (name.equals("type")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setType(null);
                } else {
                    obj.setType((String) reader.nextString());
                }
            } else {
                // Any name not in the schema has its value skipped whole, nested objects and
                // arrays included.
                reader.skipValue();
            }
        }
        // Consumes the closing brace, which leaves the caller's reader positioned after this
        // object.
        reader.endObject();
        return obj;
    }

    /**
     * Returns a managed MyBusiness for the given object. An object already managed by a Realm on
     * the same file path is returned unchanged. With update true, a row with the same id is
     * overwritten through update; otherwise, or when no such row exists, copy creates a new row.
     * The cache maps source objects to their managed counterparts for the whole copy, so shared or
     * circular references resolve to one row.
     */
    public static MyBusiness copyOrUpdate(Realm realm, MyBusiness object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        // The check compares file paths, so an object from another Realm instance on the same file
        // is also returned as is, without a copy.
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        MyBusiness realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(MyBusiness.class);
            long pkColumnIndex = table.getPrimaryKey();
            // Finds the row whose primary key equals the source object's id; -1 means there is
            // none.
            long rowIndex = table.findFirstLong(pkColumnIndex, object.getId());
            if (rowIndex != -1L) {
                realmObject = new MyBusinessRealmProxy(realm.schema.getColumnInfo(MyBusiness.class));
                realmObject.realm = realm;
                realmObject.row = table.getUncheckedRow(rowIndex);
                // The cache entry is written before update runs, so a nested object that refers
                // back to this one resolves to the existing row instead of to a new copy.
                cache.put(object, (RealmObjectProxy) realmObject);
            } else {
                // With no matching row, the method falls back to copy, which still receives the
                // caller's update flag for nested objects.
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
     * Creates a new row keyed by the source id, registers it in the cache and copies every field.
     * Links and list items are resolved through the cache first and through the linked class's
     * copyOrUpdate otherwise.
     */
    public static MyBusiness copy(Realm realm, MyBusiness newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        // The row is created with its primary key at once, and setId below writes the same value.
        MyBusiness realmObject = (MyBusiness) realm.createObject(MyBusiness.class, newObject.getId());
        // The row is registered before any link is followed, so a cycle back to newObject finds
        // this row in the cache instead of copying it again.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        // Writes the same id the row was created with, and the scalar fields then follow in schema
        // order.
        realmObject.setId(newObject.getId());
        realmObject.setAmount(newObject.getAmount());
        realmObject.setApptype(newObject.getApptype());
        realmObject.setB_id(newObject.getB_id());
        realmObject.setBusiness_name(newObject.getBusiness_name());

        // A linked object already copied in this pass is reused from the cache; otherwise it is
        // copied or updated with the same flag. A null link is written as an empty link.
        MyBusinessSource business_sourceObj = newObject.getBusiness_source();
        if (business_sourceObj != null) {
            MyBusinessSource cachebusiness_source = (MyBusinessSource) cache.get(business_sourceObj);
            if (cachebusiness_source != null) {
                realmObject.setBusiness_source(cachebusiness_source);
            } else {
                realmObject.setBusiness_source(MyBusinessSourceRealmProxy.copyOrUpdate(realm, business_sourceObj, update, cache));
            }
        } else {
            realmObject.setBusiness_source(null);
        }
        // Scalars are copied from the source through its getters, with no conversion.
        realmObject.setCan_view(newObject.isCan_view());
        realmObject.setComments(newObject.getComments());
        realmObject.setCreated_at(newObject.getCreated_at());

        // customer uses the same cache-then-copyOrUpdate rule as business_source.
        MyCustomer customerObj = newObject.getCustomer();
        if (customerObj != null) {
            MyCustomer cachecustomer = (MyCustomer) cache.get(customerObj);
            if (cachecustomer != null) {
                realmObject.setCustomer(cachecustomer);
            } else {
                realmObject.setCustomer(MyCustomerRealmProxy.copyOrUpdate(realm, customerObj, update, cache));
            }
        } else {
            realmObject.setCustomer(null);
        }

        // A non-null source list is copied item by item, in order, into the new row's list, which
        // starts empty, so no clear is needed. Each item is looked up in the cache first, so an
        // item shared with another list is linked, not copied twice.
        RealmList<CustomerFields> fieldsList = newObject.getFields();
        // A null source list is skipped, which leaves the new row's fields list empty.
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


        // files are copied in the same way as fields.
        RealmList<PostFile> filesList = newObject.getFiles();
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

        realmObject.setGroup_can_view(newObject.isGroup_can_view());
        realmObject.setGroupid(newObject.getGroupid());
        realmObject.setIf_can_close(newObject.isIf_can_close());
        realmObject.setIf_can_delete(newObject.isIf_can_delete());
        realmObject.setIf_can_edit(newObject.isIf_can_edit());
        realmObject.setIf_can_restart(newObject.isIf_can_restart());
        realmObject.setIs_attend(newObject.is_attend());
        realmObject.setIs_complete_data(newObject.getIs_complete_data());
        realmObject.setIs_media(newObject.getIs_media());
        realmObject.setLastreply(newObject.getLastreply());
        realmObject.setLat(newObject.getLat());
        realmObject.setLink_customer(newObject.isLink_customer());
        realmObject.setLink_flow(newObject.isLink_flow());
        realmObject.setLink_project(newObject.isLink_project());
        realmObject.setLng(newObject.getLng());

        // manager uses the same cache-then-copyOrUpdate rule as business_source.
        MyUser managerObj = newObject.getManager();
        if (managerObj != null) {
            MyUser cachemanager = (MyUser) cache.get(managerObj);
            if (cachemanager != null) {
                realmObject.setManager(cachemanager);
            } else {
                realmObject.setManager(MyUserRealmProxy.copyOrUpdate(realm, managerObj, update, cache));
            }
        } else {
            realmObject.setManager(null);
        }
        realmObject.setName(newObject.getName());

        MyBusinessPhase phaseObj = newObject.getPhase();
        if (phaseObj != null) {
            MyBusinessPhase cachephase = (MyBusinessPhase) cache.get(phaseObj);
            if (cachephase != null) {
                realmObject.setPhase(cachephase);
            } else {
                realmObject.setPhase(MyBusinessPhaseRealmProxy.copyOrUpdate(realm, phaseObj, update, cache));
            }
        } else {
            realmObject.setPhase(null);
        }

        // pictures are copied in the same way as fields.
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

        realmObject.setPossibility(newObject.getPossibility());
        realmObject.setRelation_type(newObject.getRelation_type());
        realmObject.setSigning_date(newObject.getSigning_date());
        realmObject.setSource(newObject.getSource());
        realmObject.setState(newObject.getState());
        realmObject.setStatus(newObject.getStatus());
        realmObject.setStatus_name(newObject.getStatus_name());

        // team_users items go through the same cache as manager, so a MyUser already copied as
        // manager is linked again rather than copied again.
        RealmList<MyUser> team_usersList = newObject.getTeam_users();
        if (team_usersList != null) {
            RealmList<MyUser> team_usersRealmList = realmObject.getTeam_users();
            for (int i = 0; i < team_usersList.size(); i++) {
                MyUser team_usersItem = team_usersList.get(i);
                MyUser cacheteam_users = (MyUser) cache.get(team_usersItem);
                if (cacheteam_users != null) {
                    team_usersRealmList.add(cacheteam_users);
                } else {
                    team_usersRealmList.add(MyUserRealmProxy.copyOrUpdate(realm, team_usersList.get(i), update, cache));
                }
            }
        }

        realmObject.setText(newObject.getText());
        realmObject.setType(newObject.getType());
        // Returns the managed copy. The source object is only read, never written.
        return realmObject;
    }

    /**
     * Builds an unmanaged MyBusiness from a managed one, following links up to maxDepth levels. At
     * currentDepth equal to maxDepth, list fields become null and single links are requested one
     * level past the limit, so they come back null. With maxDepth 0 only this object's scalar
     * fields are copied; with maxDepth 1 its links and list items are copied too, but their own
     * links are cut off. The cache keeps one unmanaged instance per managed object across the
     * whole walk.
     */
    public static MyBusiness createDetachedCopy(MyBusiness realmObject, int currentDepth, int maxDepth, Map<RealmObject, CacheData<RealmObject>> cache) {
        // Null input or a depth past the limit returns null; this is how single links beyond
        // maxDepth end up null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache records, as minDepth, the shallowest depth at which each object has been
        // copied.
        CacheData<MyBusiness> cachedObject = (CacheData) cache.get(realmObject);
        MyBusiness standaloneObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return cachedObject.object;
            } else {
                standaloneObject = cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            // On a first visit, a new unmanaged instance is cached before its links are followed,
            // so a cycle back to this object returns the same instance.
            standaloneObject = new MyBusiness();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmObject>(currentDepth, standaloneObject));
        }
        // Scalar fields are copied directly at every depth.
        standaloneObject.setId(realmObject.getId());
        standaloneObject.setAmount(realmObject.getAmount());
        standaloneObject.setApptype(realmObject.getApptype());
        standaloneObject.setB_id(realmObject.getB_id());
        standaloneObject.setBusiness_name(realmObject.getBusiness_name());

        // Deep copy of business_source
        standaloneObject.setBusiness_source(MyBusinessSourceRealmProxy.createDetachedCopy(realmObject.getBusiness_source(), currentDepth + 1, maxDepth, cache));
        // Scalar copies continue between the link steps and do not depend on depth.
        standaloneObject.setCan_view(realmObject.isCan_view());
        standaloneObject.setComments(realmObject.getComments());
        standaloneObject.setCreated_at(realmObject.getCreated_at());

        // Deep copy of customer
        standaloneObject.setCustomer(MyCustomerRealmProxy.createDetachedCopy(realmObject.getCustomer(), currentDepth + 1, maxDepth, cache));

        // Deep copy of fields
        if (currentDepth == maxDepth) {
            // At the depth limit the list is set to null, not to an empty list, which separates a
            // list cut off by depth from a list that is empty.
            standaloneObject.setFields(null);
        } else {
            RealmList<CustomerFields> managedfieldsList = realmObject.getFields();
            // A fresh unmanaged RealmList is attached first and filled afterwards. Each item is
            // copied one level deeper through CustomerFieldsRealmProxy with the same cache.
            RealmList<CustomerFields> standalonefieldsList = new RealmList<CustomerFields>();
            standaloneObject.setFields(standalonefieldsList);
            int nextDepth = currentDepth + 1;
            int size = managedfieldsList.size();
            for (int i = 0; i < size; i++) {
                CustomerFields item = CustomerFieldsRealmProxy.createDetachedCopy(managedfieldsList.get(i), nextDepth, maxDepth, cache);
                standalonefieldsList.add(item);
            }
        }

        // Deep copy of files
        if (currentDepth == maxDepth) {
            // files follow the same depth rule as fields.
            standaloneObject.setFiles(null);
        } else {
            RealmList<PostFile> managedfilesList = realmObject.getFiles();
            RealmList<PostFile> standalonefilesList = new RealmList<PostFile>();
            standaloneObject.setFiles(standalonefilesList);
            int nextDepth = currentDepth + 1;
            int size = managedfilesList.size();
            for (int i = 0; i < size; i++) {
                PostFile item = PostFileRealmProxy.createDetachedCopy(managedfilesList.get(i), nextDepth, maxDepth, cache);
                standalonefilesList.add(item);
            }
        }
        // Scalar fields between the lists are copied regardless of depth.
        standaloneObject.setGroup_can_view(realmObject.isGroup_can_view());
        standaloneObject.setGroupid(realmObject.getGroupid());
        standaloneObject.setIf_can_close(realmObject.isIf_can_close());
        standaloneObject.setIf_can_delete(realmObject.isIf_can_delete());
        standaloneObject.setIf_can_edit(realmObject.isIf_can_edit());
        standaloneObject.setIf_can_restart(realmObject.isIf_can_restart());
        standaloneObject.setIs_attend(realmObject.is_attend());
        standaloneObject.setIs_complete_data(realmObject.getIs_complete_data());
        standaloneObject.setIs_media(realmObject.getIs_media());
        standaloneObject.setLastreply(realmObject.getLastreply());
        standaloneObject.setLat(realmObject.getLat());
        standaloneObject.setLink_customer(realmObject.isLink_customer());
        standaloneObject.setLink_flow(realmObject.isLink_flow());
        standaloneObject.setLink_project(realmObject.isLink_project());
        standaloneObject.setLng(realmObject.getLng());

        // Deep copy of manager
        standaloneObject.setManager(MyUserRealmProxy.createDetachedCopy(realmObject.getManager(), currentDepth + 1, maxDepth, cache));
        standaloneObject.setName(realmObject.getName());

        // Deep copy of phase
        standaloneObject.setPhase(MyBusinessPhaseRealmProxy.createDetachedCopy(realmObject.getPhase(), currentDepth + 1, maxDepth, cache));

        // Deep copy of pictures
        if (currentDepth == maxDepth) {
            // pictures follow the same depth rule as fields.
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
        standaloneObject.setPossibility(realmObject.getPossibility());
        standaloneObject.setRelation_type(realmObject.getRelation_type());
        standaloneObject.setSigning_date(realmObject.getSigning_date());
        standaloneObject.setSource(realmObject.getSource());
        standaloneObject.setState(realmObject.getState());
        standaloneObject.setStatus(realmObject.getStatus());
        standaloneObject.setStatus_name(realmObject.getStatus_name());

        // Deep copy of team_users
        if (currentDepth == maxDepth) {
            // team_users follow the same depth rule. Their MyUser items share the cache with
            // manager, so a user reached both as manager and as a team member maps to one
            // unmanaged instance.
            standaloneObject.setTeam_users(null);
        } else {
            RealmList<MyUser> managedteam_usersList = realmObject.getTeam_users();
            RealmList<MyUser> standaloneteam_usersList = new RealmList<MyUser>();
            standaloneObject.setTeam_users(standaloneteam_usersList);
            int nextDepth = currentDepth + 1;
            int size = managedteam_usersList.size();
            for (int i = 0; i < size; i++) {
                MyUser item = MyUserRealmProxy.createDetachedCopy(managedteam_usersList.get(i), nextDepth, maxDepth, cache);
                standaloneteam_usersList.add(item);
            }
        }
        standaloneObject.setText(realmObject.getText());
        standaloneObject.setType(realmObject.getType());
        // Returns the unmanaged copy: either a newly built instance or the cached one refilled at
        // a shallower depth.
        return standaloneObject;
    }

    /**
     * Overwrites every column of an existing managed row with the source's values, except id,
     * which already matches because the row was found by it. Links and list items are resolved
     * through the cache first and otherwise copied or updated with update forced to true, so
     * nested objects with existing keys are overwritten as well.
     */
    static MyBusiness update(Realm realm, MyBusiness realmObject, MyBusiness newObject, Map<RealmObject, RealmObjectProxy> cache) {
        // id is not rewritten here, because copyOrUpdate found this row by that value.
        realmObject.setAmount(newObject.getAmount());
        realmObject.setApptype(newObject.getApptype());
        realmObject.setB_id(newObject.getB_id());
        realmObject.setBusiness_name(newObject.getBusiness_name());
        // business_source uses the cached counterpart if there is one and otherwise copyOrUpdate
        // with update true; a null source link clears the link.
        MyBusinessSource business_sourceObj = newObject.getBusiness_source();
        if (business_sourceObj != null) {
            MyBusinessSource cachebusiness_source = (MyBusinessSource) cache.get(business_sourceObj);
            if (cachebusiness_source != null) {
                realmObject.setBusiness_source(cachebusiness_source);
            } else {
                // update is passed as true here, whatever flag the outer call used.
                realmObject.setBusiness_source(MyBusinessSourceRealmProxy.copyOrUpdate(realm, business_sourceObj, true, cache));
            }
        } else {
            realmObject.setBusiness_source(null);
        }
        realmObject.setCan_view(newObject.isCan_view());
        realmObject.setComments(newObject.getComments());
        realmObject.setCreated_at(newObject.getCreated_at());
        MyCustomer customerObj = newObject.getCustomer();
        if (customerObj != null) {
            MyCustomer cachecustomer = (MyCustomer) cache.get(customerObj);
            if (cachecustomer != null) {
                realmObject.setCustomer(cachecustomer);
            } else {
                realmObject.setCustomer(MyCustomerRealmProxy.copyOrUpdate(realm, customerObj, true, cache));
            }
        } else {
            realmObject.setCustomer(null);
        }
        // The target list is cleared before the source list is checked, so a null source list
        // leaves the row's fields list empty. Otherwise the items are appended in source order.
        RealmList<CustomerFields> fieldsList = newObject.getFields();
        RealmList<CustomerFields> fieldsRealmList = realmObject.getFields();
        fieldsRealmList.clear();
        if (fieldsList != null) {
            for (int i = 0; i < fieldsList.size(); i++) {
                CustomerFields fieldsItem = fieldsList.get(i);
                CustomerFields cachefields = (CustomerFields) cache.get(fieldsItem);
                if (cachefields != null) {
                    fieldsRealmList.add(cachefields);
                } else {
                    fieldsRealmList.add(CustomerFieldsRealmProxy.copyOrUpdate(realm, fieldsList.get(i), true, cache));
                }
            }
        }
        // files are cleared and then refilled from the source list, as fields are.
        RealmList<PostFile> filesList = newObject.getFiles();
        RealmList<PostFile> filesRealmList = realmObject.getFiles();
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
        // Scalar fields are written unconditionally, so a source holding default values resets the
        // row's stored values.
        realmObject.setGroup_can_view(newObject.isGroup_can_view());
        realmObject.setGroupid(newObject.getGroupid());
        realmObject.setIf_can_close(newObject.isIf_can_close());
        realmObject.setIf_can_delete(newObject.isIf_can_delete());
        realmObject.setIf_can_edit(newObject.isIf_can_edit());
        realmObject.setIf_can_restart(newObject.isIf_can_restart());
        realmObject.setIs_attend(newObject.is_attend());
        realmObject.setIs_complete_data(newObject.getIs_complete_data());
        realmObject.setIs_media(newObject.getIs_media());
        realmObject.setLastreply(newObject.getLastreply());
        realmObject.setLat(newObject.getLat());
        realmObject.setLink_customer(newObject.isLink_customer());
        realmObject.setLink_flow(newObject.isLink_flow());
        realmObject.setLink_project(newObject.isLink_project());
        realmObject.setLng(newObject.getLng());
        // manager follows the single-link rule of business_source above.
        MyUser managerObj = newObject.getManager();
        if (managerObj != null) {
            MyUser cachemanager = (MyUser) cache.get(managerObj);
            if (cachemanager != null) {
                realmObject.setManager(cachemanager);
            } else {
                realmObject.setManager(MyUserRealmProxy.copyOrUpdate(realm, managerObj, true, cache));
            }
        } else {
            realmObject.setManager(null);
        }
        realmObject.setName(newObject.getName());
        MyBusinessPhase phaseObj = newObject.getPhase();
        if (phaseObj != null) {
            MyBusinessPhase cachephase = (MyBusinessPhase) cache.get(phaseObj);
            if (cachephase != null) {
                realmObject.setPhase(cachephase);
            } else {
                realmObject.setPhase(MyBusinessPhaseRealmProxy.copyOrUpdate(realm, phaseObj, true, cache));
            }
        } else {
            realmObject.setPhase(null);
        }
        // pictures are cleared and refilled like fields.
        RealmList<PostPicture> picturesList = newObject.getPictures();
        RealmList<PostPicture> picturesRealmList = realmObject.getPictures();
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
        realmObject.setPossibility(newObject.getPossibility());
        realmObject.setRelation_type(newObject.getRelation_type());
        realmObject.setSigning_date(newObject.getSigning_date());
        realmObject.setSource(newObject.getSource());
        realmObject.setState(newObject.getState());
        realmObject.setStatus(newObject.getStatus());
        realmObject.setStatus_name(newObject.getStatus_name());
        // team_users are cleared and refilled like fields.
        RealmList<MyUser> team_usersList = newObject.getTeam_users();
        RealmList<MyUser> team_usersRealmList = realmObject.getTeam_users();
        team_usersRealmList.clear();
        if (team_usersList != null) {
            for (int i = 0; i < team_usersList.size(); i++) {
                MyUser team_usersItem = team_usersList.get(i);
                MyUser cacheteam_users = (MyUser) cache.get(team_usersItem);
                if (cacheteam_users != null) {
                    team_usersRealmList.add(cacheteam_users);
                } else {
                    team_usersRealmList.add(MyUserRealmProxy.copyOrUpdate(realm, team_usersList.get(i), true, cache));
                }
            }
        }
        realmObject.setText(newObject.getText());
        realmObject.setType(newObject.getType());
        // Returns the same managed object it was given, now holding the source's values.
        return realmObject;
    }

    /**
     * Describes the row on one line, listing every field as {name:value}, for example MyBusiness =
     * [{id:7},{amount:null},...]. Links show only the target class name or null, and lists show
     * only their size, so printing never walks into linked objects.
     */
    @Override
    public String toString() {
        // A proxy that fails isValid prints as Invalid object instead of reaching the accessors
        // below.
        if (!isValid()) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("MyBusiness = [");
        stringBuilder.append("{id:");
        stringBuilder.append(getId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{amount:");
        // A nullable string shows as the text null when the column holds null.
        stringBuilder.append(getAmount() != null ? getAmount() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{apptype:");
        stringBuilder.append(getApptype());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{b_id:");
        stringBuilder.append(getB_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{business_name:");
        stringBuilder.append(getBusiness_name() != null ? getBusiness_name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{business_source:");
        // Only the presence of the linked object is shown, as its class name, so the linked row is
        // not read any further here.
        stringBuilder.append(getBusiness_source() != null ? "MyBusinessSource" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{can_view:");
        stringBuilder.append(isCan_view());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{comments:");
        stringBuilder.append(getComments());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{created_at:");
        stringBuilder.append(getCreated_at());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{customer:");
        stringBuilder.append(getCustomer() != null ? "MyCustomer" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fields:");
        // Lists appear as their element type and size, for example RealmList<CustomerFields>[3]
        // for three linked rows.
        stringBuilder.append("RealmList<CustomerFields>[").append(getFields().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{files:");
        stringBuilder.append("RealmList<PostFile>[").append(getFiles().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{group_can_view:");
        stringBuilder.append(isGroup_can_view());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{groupid:");
        stringBuilder.append(getGroupid());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{if_can_close:");
        stringBuilder.append(isIf_can_close());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{if_can_delete:");
        stringBuilder.append(isIf_can_delete());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{if_can_edit:");
        stringBuilder.append(isIf_can_edit());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{if_can_restart:");
        stringBuilder.append(isIf_can_restart());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{is_attend:");
        stringBuilder.append(is_attend());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{is_complete_data:");
        stringBuilder.append(getIs_complete_data());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{is_media:");
        stringBuilder.append(getIs_media());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lastreply:");
        stringBuilder.append(getLastreply());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lat:");
        stringBuilder.append(getLat());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{link_customer:");
        stringBuilder.append(isLink_customer());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{link_flow:");
        stringBuilder.append(isLink_flow());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{link_project:");
        stringBuilder.append(isLink_project());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lng:");
        stringBuilder.append(getLng());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{manager:");
        stringBuilder.append(getManager() != null ? "MyUser" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(getName() != null ? getName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{phase:");
        stringBuilder.append(getPhase() != null ? "MyBusinessPhase" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pictures:");
        stringBuilder.append("RealmList<PostPicture>[").append(getPictures().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{possibility:");
        stringBuilder.append(getPossibility() != null ? getPossibility() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{relation_type:");
        stringBuilder.append(getRelation_type());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{signing_date:");
        stringBuilder.append(getSigning_date());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{source:");
        stringBuilder.append(getSource() != null ? getSource() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{state:");
        stringBuilder.append(getState());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{status:");
        stringBuilder.append(getStatus() != null ? getStatus() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{status_name:");
        stringBuilder.append(getStatus_name() != null ? getStatus_name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{team_users:");
        stringBuilder.append("RealmList<MyUser>[").append(getTeam_users().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{text:");
        stringBuilder.append(getText() != null ? getText() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{type:");
        stringBuilder.append(getType() != null ? getType() : "null");
        stringBuilder.append("}");
        // Closes the outer bracket. Field entries are separated by commas, with no comma after the
        // last one.
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Hashes the row's identity, not its contents. Two proxies for the same row hash alike, and
     * changing a field does not change the hash.
     */
    @Override
    public int hashCode() {
        // Gathers the three identity parts: the Realm's file path, the row's table name and its
        // row index.
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        // A standard combination with multiplier 31, starting from 17; a null path or null table
        // name contributes 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into 32 bits by XORing its two halves. Index 5 contributes 5,
        // while 4294967297 contributes 0, because its high half 1 and low half 1 cancel.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they have the same class and point to the same row of the same
     * table, in a file at the same path, which are the values that hashCode uses. Field values are
     * not compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass requires the exact proxy class, so an unmanaged MyBusiness never equals a
        // proxy, even with identical field values.
        if (o == null || getClass() != o.getClass()) return false;
        // The cast cannot fail after the exact class check above.
        MyBusinessRealmProxy aMyBusiness = (MyBusinessRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aMyBusiness.realm.getPath();
        // The path comparison handles null: two null paths count as equal, and one null path
        // counts as different.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aMyBusiness.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Row indices are compared last, after the path and table name agree.
        if (row.getIndex() != aMyBusiness.row.getIndex()) return false;

        return true;
    }

}
