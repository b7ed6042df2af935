/*
 * Maps the MyCustomer model onto rows of the 42-column Realm table "class_MyCustomer".
 * MyCustomerColumnInfo resolves each column index by name once, and each proxy reads and writes
 * its bound row through those indices after checking that its Realm is valid. initTable builds the
 * table, validateTable checks an existing one and returns the column info, the two JSON readers
 * and copyOrUpdate, copy and update fill managed rows, and createDetachedCopy builds plain objects
 * from managed ones. A proxy works only once its inherited realm and row fields are set, and the
 * copy methods share a cache so nested objects already copied are reused.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.jw.iworker.db.model.New.CustomerContacts;
import com.jw.iworker.db.model.New.CustomerFields;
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

public class MyCustomerRealmProxy extends MyCustomer
    implements RealmObjectProxy {

    /**
     * Holds the column index of every MyCustomer field for the table passed to the constructor;
     * validateTable builds one, and the proxy constructor receives it as a plain ColumnInfo and
     * casts it back. All indices are final, so they are resolved exactly once per instance and a
     * different column layout needs a new instance.
     */
    static final class MyCustomerColumnInfo extends ColumnInfo {

        /**
         * Each field holds the index found for the column of the same name; every getter and
         * setter passes one of these to the row, so they must come from the same table the row
         * belongs to.
         */
        public final long idIndex;
        public final long apptypeIndex;
        public final long can_viewIndex;
        public final long cityIndex;
        public final long commentsIndex;
        public final long contactsIndex;
        public final long created_atIndex;
        public final long customer_addressIndex;
        public final long customer_idIndex;
        public final long customer_nameIndex;
        public final long customer_noteIndex;
        public final long customer_type_nameIndex;
        public final long faxIndex;
        public final long fieldsIndex;
        public final long filesIndex;
        public final long group_can_viewIndex;
        public final long groupidIndex;
        public final long if_can_deleteIndex;
        public final long if_can_editIndex;
        public final long is_attendIndex;
        public final long is_complete_dataIndex;
        public final long is_mediaIndex;
        public final long lastreplyIndex;
        public final long latIndex;
        public final long link_customerIndex;
        public final long link_emailIndex;
        public final long link_flowIndex;
        public final long link_manIndex;
        public final long link_phoneIndex;
        public final long link_positionIndex;
        public final long link_projectIndex;
        public final long lngIndex;
        public final long managerIndex;
        public final long picturesIndex;
        public final long propertyIndex;
        public final long property_nameIndex;
        public final long provinceIndex;
        public final long relation_typeIndex;
        public final long sourceIndex;
        public final long textIndex;
        public final long typeIndex;
        public final long view_usersIndex;

        /**
         * Resolves the 42 columns one after another through getValidColumnIndex, passing the path
         * and the class name "MyCustomer" along with each column name, and records every
         * name-to-index pair so the base class can also look indices up by field name.
         */
        MyCustomerColumnInfo(String path, Table table) {
            // HashMap rounds the initial capacity of 42 up to a 64-slot table whose resize
            // threshold is 48 at the default 0.75 load factor, so all 42 entries fit without a
            // rehash.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(42);
            this.idIndex = getValidColumnIndex(path, table, "MyCustomer", "id");
            indicesMap.put("id", this.idIndex);

            this.apptypeIndex = getValidColumnIndex(path, table, "MyCustomer", "apptype");
            indicesMap.put("apptype", this.apptypeIndex);

            this.can_viewIndex = getValidColumnIndex(path, table, "MyCustomer", "can_view");
            indicesMap.put("can_view", this.can_viewIndex);

            this.cityIndex = getValidColumnIndex(path, table, "MyCustomer", "city");
            indicesMap.put("city", this.cityIndex);

            this.commentsIndex = getValidColumnIndex(path, table, "MyCustomer", "comments");
            indicesMap.put("comments", this.commentsIndex);

            this.contactsIndex = getValidColumnIndex(path, table, "MyCustomer", "contacts");
            indicesMap.put("contacts", this.contactsIndex);

            this.created_atIndex = getValidColumnIndex(path, table, "MyCustomer", "created_at");
            indicesMap.put("created_at", this.created_atIndex);

            this.customer_addressIndex = getValidColumnIndex(path, table, "MyCustomer", "customer_address");
            indicesMap.put("customer_address", this.customer_addressIndex);

            this.customer_idIndex = getValidColumnIndex(path, table, "MyCustomer", "customer_id");
            indicesMap.put("customer_id", this.customer_idIndex);

            this.customer_nameIndex = getValidColumnIndex(path, table, "MyCustomer", "customer_name");
            indicesMap.put("customer_name", this.customer_nameIndex);

            this.customer_noteIndex = getValidColumnIndex(path, table, "MyCustomer", "customer_note");
            indicesMap.put("customer_note", this.customer_noteIndex);

            this.customer_type_nameIndex = getValidColumnIndex(path, table, "MyCustomer", "customer_type_name");
            indicesMap.put("customer_type_name", this.customer_type_nameIndex);

            this.faxIndex = getValidColumnIndex(path, table, "MyCustomer", "fax");
            indicesMap.put("fax", this.faxIndex);

            this.fieldsIndex = getValidColumnIndex(path, table, "MyCustomer", "fields");
            indicesMap.put("fields", this.fieldsIndex);

            this.filesIndex = getValidColumnIndex(path, table, "MyCustomer", "files");
            indicesMap.put("files", this.filesIndex);

            this.group_can_viewIndex = getValidColumnIndex(path, table, "MyCustomer", "group_can_view");
            indicesMap.put("group_can_view", this.group_can_viewIndex);

            this.groupidIndex = getValidColumnIndex(path, table, "MyCustomer", "groupid");
            indicesMap.put("groupid", this.groupidIndex);

            this.if_can_deleteIndex = getValidColumnIndex(path, table, "MyCustomer", "if_can_delete");
            indicesMap.put("if_can_delete", this.if_can_deleteIndex);

            this.if_can_editIndex = getValidColumnIndex(path, table, "MyCustomer", "if_can_edit");
            indicesMap.put("if_can_edit", this.if_can_editIndex);

            this.is_attendIndex = getValidColumnIndex(path, table, "MyCustomer", "is_attend");
            indicesMap.put("is_attend", this.is_attendIndex);

            this.is_complete_dataIndex = getValidColumnIndex(path, table, "MyCustomer", "is_complete_data");
            indicesMap.put("is_complete_data", this.is_complete_dataIndex);

            this.is_mediaIndex = getValidColumnIndex(path, table, "MyCustomer", "is_media");
            indicesMap.put("is_media", this.is_mediaIndex);

            this.lastreplyIndex = getValidColumnIndex(path, table, "MyCustomer", "lastreply");
            indicesMap.put("lastreply", this.lastreplyIndex);

            this.latIndex = getValidColumnIndex(path, table, "MyCustomer", "lat");
            indicesMap.put("lat", this.latIndex);

            this.link_customerIndex = getValidColumnIndex(path, table, "MyCustomer", "link_customer");
            indicesMap.put("link_customer", this.link_customerIndex);

            this.link_emailIndex = getValidColumnIndex(path, table, "MyCustomer", "link_email");
            indicesMap.put("link_email", this.link_emailIndex);

            this.link_flowIndex = getValidColumnIndex(path, table, "MyCustomer", "link_flow");
            indicesMap.put("link_flow", this.link_flowIndex);

            this.link_manIndex = getValidColumnIndex(path, table, "MyCustomer", "link_man");
            indicesMap.put("link_man", this.link_manIndex);

            this.link_phoneIndex = getValidColumnIndex(path, table, "MyCustomer", "link_phone");
            indicesMap.put("link_phone", this.link_phoneIndex);

            this.link_positionIndex = getValidColumnIndex(path, table, "MyCustomer", "link_position");
            indicesMap.put("link_position", this.link_positionIndex);

            this.link_projectIndex = getValidColumnIndex(path, table, "MyCustomer", "link_project");
            indicesMap.put("link_project", this.link_projectIndex);

            this.lngIndex = getValidColumnIndex(path, table, "MyCustomer", "lng");
            indicesMap.put("lng", this.lngIndex);

            this.managerIndex = getValidColumnIndex(path, table, "MyCustomer", "manager");
            indicesMap.put("manager", this.managerIndex);

            this.picturesIndex = getValidColumnIndex(path, table, "MyCustomer", "pictures");
            indicesMap.put("pictures", this.picturesIndex);

            this.propertyIndex = getValidColumnIndex(path, table, "MyCustomer", "property");
            indicesMap.put("property", this.propertyIndex);

            this.property_nameIndex = getValidColumnIndex(path, table, "MyCustomer", "property_name");
            indicesMap.put("property_name", this.property_nameIndex);

            this.provinceIndex = getValidColumnIndex(path, table, "MyCustomer", "province");
            indicesMap.put("province", this.provinceIndex);

            this.relation_typeIndex = getValidColumnIndex(path, table, "MyCustomer", "relation_type");
            indicesMap.put("relation_type", this.relation_typeIndex);

            this.sourceIndex = getValidColumnIndex(path, table, "MyCustomer", "source");
            indicesMap.put("source", this.sourceIndex);

            this.textIndex = getValidColumnIndex(path, table, "MyCustomer", "text");
            indicesMap.put("text", this.textIndex);

            this.typeIndex = getValidColumnIndex(path, table, "MyCustomer", "type");
            indicesMap.put("type", this.typeIndex);

            this.view_usersIndex = getValidColumnIndex(path, table, "MyCustomer", "view_users");
            indicesMap.put("view_users", this.view_usersIndex);

            // Runs after the last lookup, so the map handed to the base class already holds all 42
            // entries.
            setIndicesMap(indicesMap);
        }
    }

    /**
     * Column layout shared with whoever created this proxy; each accessor indexes the row through
     * it, and it is never replaced after construction.
     */
    private final MyCustomerColumnInfo columnInfo;
    /**
     * These five fields are filled lazily by the matching list getters and returned on every later
     * call, so repeated getContacts calls yield the same RealmList object. The list setters fetch
     * a fresh LinkView and do not touch these fields.
     */
    private RealmList<CustomerContacts> contactsRealmList;
    private RealmList<CustomerFields> fieldsRealmList;
    private RealmList<PostFile> filesRealmList;
    private RealmList<PostPicture> picturesRealmList;
    private RealmList<MyUser> view_usersRealmList;
    /**
     * Unmodifiable list of the 42 field names in the same order in which initTable adds the
     * columns; getFieldNames returns this exact instance, so callers cannot change it.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("id");
        fieldNames.add("apptype");
        fieldNames.add("can_view");
        fieldNames.add("city");
        fieldNames.add("comments");
        fieldNames.add("contacts");
        fieldNames.add("created_at");
        fieldNames.add("customer_address");
        fieldNames.add("customer_id");
        fieldNames.add("customer_name");
        fieldNames.add("customer_note");
        fieldNames.add("customer_type_name");
        fieldNames.add("fax");
        fieldNames.add("fields");
        fieldNames.add("files");
        fieldNames.add("group_can_view");
        fieldNames.add("groupid");
        fieldNames.add("if_can_delete");
        fieldNames.add("if_can_edit");
        fieldNames.add("is_attend");
        fieldNames.add("is_complete_data");
        fieldNames.add("is_media");
        fieldNames.add("lastreply");
        fieldNames.add("lat");
        fieldNames.add("link_customer");
        fieldNames.add("link_email");
        fieldNames.add("link_flow");
        fieldNames.add("link_man");
        fieldNames.add("link_phone");
        fieldNames.add("link_position");
        fieldNames.add("link_project");
        fieldNames.add("lng");
        fieldNames.add("manager");
        fieldNames.add("pictures");
        fieldNames.add("property");
        fieldNames.add("property_name");
        fieldNames.add("province");
        fieldNames.add("relation_type");
        fieldNames.add("source");
        fieldNames.add("text");
        fieldNames.add("type");
        fieldNames.add("view_users");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Stores only the column info; createOrUpdateUsingJsonObject and copyOrUpdate assign realm and
     * row right after construction, and every accessor needs both. The cast throws
     * ClassCastException if given column info built for another model class.
     */
    MyCustomerRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (MyCustomerColumnInfo) columnInfo;
    }

    /**
     * Reads the primary-key column as a long with no narrowing.
     */
    @SuppressWarnings("cast")
    public long getId() {
        realm.checkIfValid();
        return (long) row.getLong(columnInfo.idIndex);
    }

    /**
     * Writes the primary-key column directly; copy and createOrUpdateUsingJsonObject call it with
     * the same id they just created the row under, so on those paths it rewrites an equal value.
     */
    public void setId(long value) {
        realm.checkIfValid();
        row.setLong(columnInfo.idIndex, (long) value);
    }

    /**
     * The column stores a long, so the cast keeps only the low 32 bits: a stored 4294967297 (2^32
     * + 1) would come back as 1. Values written through setApptype always fit because the setter
     * widens an int.
     */
    @SuppressWarnings("cast")
    public int getApptype() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.apptypeIndex);
    }

    /**
     * Widens the int to the long the INTEGER column stores; no value is lost going this way.
     */
    public void setApptype(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.apptypeIndex, (long) value);
    }

    /**
     * Boolean column read straight from the row; isCan_view below forwards here, so both names
     * return the same value.
     */
    @SuppressWarnings("cast")
    public boolean getCan_view() {
        realm.checkIfValid();
        return (boolean) row.getBoolean(columnInfo.can_viewIndex);
    }

    public void setCan_view(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.can_viewIndex, value);
    }

    /**
     * Second getter name for the same column; it adds no validity check of its own because
     * getCan_view already performs one.
     */
    public boolean isCan_view() {
        return getCan_view();
    }

    /**
     * initTable creates city as nullable, so this can return null, for example after
     * setCity(null).
     */
    @SuppressWarnings("cast")
    public String getCity() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.cityIndex);
    }

    /**
     * A null value goes to setNull and returns early, so setString only ever receives a non-null
     * String.
     */
    public void setCity(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.cityIndex);
            return;
        }
        row.setString(columnInfo.cityIndex, value);
    }

    /**
     * Same long-to-int narrowing as getApptype applies to the stored value.
     */
    @SuppressWarnings("cast")
    public int getComments() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.commentsIndex);
    }

    public void setComments(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.commentsIndex, (long) value);
    }

    /**
     * Builds the RealmList on first use from the row's contacts link list and keeps it in
     * contactsRealmList; copy, update and both JSON readers add CustomerContacts items through the
     * list returned here.
     */
    @SuppressWarnings("cast")
    public RealmList<CustomerContacts> getContacts() {
        realm.checkIfValid();
        // use the cached value if available
        if (contactsRealmList != null) {
            return contactsRealmList;
        } else {
            LinkView linkView = row.getLinkList(columnInfo.contactsIndex);
            contactsRealmList = new RealmList<CustomerContacts>(CustomerContacts.class, linkView, realm);
            return contactsRealmList;
        }
    }

    /**
     * Replaces the whole contacts link list: it is emptied first, so a null argument leaves it
     * empty, then each element's row is appended in iteration order. An element that is invalid or
     * belongs to another Realm instance (compared by reference, not by path) throws
     * IllegalArgumentException after the clear and after earlier elements were added; passing [a,
     * b] with b from another Realm leaves the list holding only a.
     */
    public void setContacts(RealmList<CustomerContacts> value) {
        realm.checkIfValid();
        LinkView links = row.getLinkList(columnInfo.contactsIndex);
        links.clear();
        if (value == null) {
            return;
        }
        for (RealmObject linkedObject : (RealmList<? extends RealmObject>) value) {
            if (!linkedObject.isValid()) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            // The check compares Realm objects by identity, so an element managed by a different
            // Realm instance is rejected even if it points at the same file.
            if (linkedObject.realm != realm) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            // The link list records the target's row index inside its own table, which only means
            // something when that row lives in this same Realm.
            links.add(linkedObject.row.getIndex());
        }
    }

    /**
     * Non-null double column; whatever double was stored is returned unchanged, with no unit
     * conversion here.
     */
    @SuppressWarnings("cast")
    public double getCreated_at() {
        realm.checkIfValid();
        return (double) row.getDouble(columnInfo.created_atIndex);
    }

    public void setCreated_at(double value) {
        realm.checkIfValid();
        row.setDouble(columnInfo.created_atIndex, value);
    }

    /**
     * Nullable String column; returns null when the cell holds null.
     */
    @SuppressWarnings("cast")
    public String getCustomer_address() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.customer_addressIndex);
    }

    /**
     * Same null handling as setCity; the null cell is accepted because initTable creates every
     * String column as nullable.
     */
    public void setCustomer_address(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.customer_addressIndex);
            return;
        }
        row.setString(columnInfo.customer_addressIndex, value);
    }

    /**
     * Unlike the int getters, this long column is returned without narrowing.
     */
    @SuppressWarnings("cast")
    public long getCustomer_id() {
        realm.checkIfValid();
        return (long) row.getLong(columnInfo.customer_idIndex);
    }

    public void setCustomer_id(long value) {
        realm.checkIfValid();
        row.setLong(columnInfo.customer_idIndex, (long) value);
    }

    /**
     * Nullable String read; toString prints "null" for it when empty.
     */
    @SuppressWarnings("cast")
    public String getCustomer_name() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.customer_nameIndex);
    }

    /**
     * Null goes to setNull and returns before setString, as in the other String setters.
     */
    public void setCustomer_name(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.customer_nameIndex);
            return;
        }
        row.setString(columnInfo.customer_nameIndex, value);
    }

    @SuppressWarnings("cast")
    public String getCustomer_note() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.customer_noteIndex);
    }

    public void setCustomer_note(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.customer_noteIndex);
            return;
        }
        row.setString(columnInfo.customer_noteIndex, value);
    }

    @SuppressWarnings("cast")
    public String getCustomer_type_name() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.customer_type_nameIndex);
    }

    public void setCustomer_type_name(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.customer_type_nameIndex);
            return;
        }
        row.setString(columnInfo.customer_type_nameIndex, value);
    }

    /**
     * Nullable String read of the fax column.
     */
    @SuppressWarnings("cast")
    public String getFax() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.faxIndex);
    }

    /**
     * A null fax is stored as a null cell, not as an empty string.
     */
    public void setFax(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.faxIndex);
            return;
        }
        row.setString(columnInfo.faxIndex, value);
    }

    /**
     * Same lazy caching as getContacts, over the fields link column and CustomerFields rows.
     */
    @SuppressWarnings("cast")
    public RealmList<CustomerFields> getFields() {
        realm.checkIfValid();
        // use the cached value if available
        if (fieldsRealmList != null) {
            return fieldsRealmList;
        } else {
            LinkView linkView = row.getLinkList(columnInfo.fieldsIndex);
            fieldsRealmList = new RealmList<CustomerFields>(CustomerFields.class, linkView, realm);
            return fieldsRealmList;
        }
    }

    /**
     * Same clear-then-append contract as setContacts for CustomerFields links: null empties the
     * list, and an invalid or foreign element throws after the earlier ones were linked.
     */
    public void setFields(RealmList<CustomerFields> value) {
        realm.checkIfValid();
        LinkView links = row.getLinkList(columnInfo.fieldsIndex);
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
     * Same lazy caching as getContacts, over the files link column and PostFile rows.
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
     * Same clear-then-append contract as setContacts for PostFile links; the list is emptied
     * before any element is checked.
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
     * This boolean's getter is named isGroup_can_view; copy, update, createDetachedCopy and
     * toString call it by that name.
     */
    @SuppressWarnings("cast")
    public boolean isGroup_can_view() {
        realm.checkIfValid();
        return (boolean) row.getBoolean(columnInfo.group_can_viewIndex);
    }

    public void setGroup_can_view(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.group_can_viewIndex, value);
    }

    /**
     * Long-to-int narrowing as in getApptype.
     */
    @SuppressWarnings("cast")
    public int getGroupid() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.groupidIndex);
    }

    public void setGroupid(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.groupidIndex, (long) value);
    }

    /**
     * Boolean getter named with the is prefix, read directly from the row.
     */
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

    /**
     * This getter is named is_attend with no get or is prefix of its own; copy, update,
     * createDetachedCopy and toString call it by that name.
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
     * Boolean column whose getter uses the get prefix, unlike the neighbouring is-named booleans.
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
     * Despite the is_ prefix the column is INTEGER and the getter returns an int, narrowed from
     * the stored long as in getApptype.
     */
    @SuppressWarnings("cast")
    public int getIs_media() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.is_mediaIndex);
    }

    public void setIs_media(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.is_mediaIndex, (long) value);
    }

    /**
     * Non-null double column read unchanged.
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
     * lat and lng are separate non-null double columns, so a row always has a number in both and
     * cannot mark either as absent with null.
     */
    @SuppressWarnings("cast")
    public double getLat() {
        realm.checkIfValid();
        return (double) row.getDouble(columnInfo.latIndex);
    }

    public void setLat(double value) {
        realm.checkIfValid();
        row.setDouble(columnInfo.latIndex, value);
    }

    /**
     * Boolean column read directly from the row.
     */
    @SuppressWarnings("cast")
    public boolean isLink_customer() {
        realm.checkIfValid();
        return (boolean) row.getBoolean(columnInfo.link_customerIndex);
    }

    public void setLink_customer(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.link_customerIndex, value);
    }

    /**
     * Nullable String read of the link_email column.
     */
    @SuppressWarnings("cast")
    public String getLink_email() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.link_emailIndex);
    }

    public void setLink_email(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.link_emailIndex);
            return;
        }
        row.setString(columnInfo.link_emailIndex, value);
    }

    /**
     * Boolean column read directly from the row.
     */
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
    public String getLink_man() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.link_manIndex);
    }

    public void setLink_man(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.link_manIndex);
            return;
        }
        row.setString(columnInfo.link_manIndex, value);
    }

    @SuppressWarnings("cast")
    public String getLink_phone() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.link_phoneIndex);
    }

    public void setLink_phone(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.link_phoneIndex);
            return;
        }
        row.setString(columnInfo.link_phoneIndex, value);
    }

    @SuppressWarnings("cast")
    public String getLink_position() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.link_positionIndex);
    }

    public void setLink_position(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.link_positionIndex);
            return;
        }
        row.setString(columnInfo.link_positionIndex, value);
    }

    /**
     * Boolean column read directly from the row.
     */
    @SuppressWarnings("cast")
    public boolean isLink_project() {
        realm.checkIfValid();
        return (boolean) row.getBoolean(columnInfo.link_projectIndex);
    }

    public void setLink_project(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.link_projectIndex, value);
    }

    /**
     * Non-null double column, paired with lat.
     */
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
     * Returns null when the single link is empty; otherwise it fetches the linked MyUser row from
     * the Realm by the row index stored in the link, so each call produces a new accessor for that
     * row.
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
     * A null argument clears the link. Otherwise the value must be valid and belong to this same
     * Realm instance, or IllegalArgumentException is thrown before the link changes.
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
        // Stores the row index of value within the MyUser table as the link target.
        row.setLink(columnInfo.managerIndex, value.row.getIndex());
    }

    /**
     * Same lazy caching as getContacts, over the pictures link column and PostPicture rows.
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
     * Same clear-then-append contract as setContacts for PostPicture links.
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
     * Long-to-int narrowing as in getApptype.
     */
    @SuppressWarnings("cast")
    public int getProperty() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.propertyIndex);
    }

    public void setProperty(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.propertyIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public String getProperty_name() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.property_nameIndex);
    }

    /**
     * Null goes to setNull and returns early, as in the other String setters.
     */
    public void setProperty_name(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.property_nameIndex);
            return;
        }
        row.setString(columnInfo.property_nameIndex, value);
    }

    @SuppressWarnings("cast")
    public String getProvince() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.provinceIndex);
    }

    public void setProvince(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.provinceIndex);
            return;
        }
        row.setString(columnInfo.provinceIndex, value);
    }

    /**
     * Long-to-int narrowing as in getApptype.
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
     * Nullable String read of the type column.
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
     * Same lazy caching as getContacts, over view_users; these links point into the same MyUser
     * table as manager.
     */
    @SuppressWarnings("cast")
    public RealmList<MyUser> getView_users() {
        realm.checkIfValid();
        // use the cached value if available
        if (view_usersRealmList != null) {
            return view_usersRealmList;
        } else {
            LinkView linkView = row.getLinkList(columnInfo.view_usersIndex);
            view_usersRealmList = new RealmList<MyUser>(MyUser.class, linkView, realm);
            return view_usersRealmList;
        }
    }

    /**
     * Same clear-then-append contract as setContacts for MyUser links; a user may appear here and
     * as manager at once, since the two columns are independent.
     */
    public void setView_users(RealmList<MyUser> value) {
        realm.checkIfValid();
        LinkView links = row.getLinkList(columnInfo.view_usersIndex);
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
     * Creates "class_MyCustomer" with its 42 columns in FIELD_NAMES order when the transaction
     * lacks it; otherwise returns the existing table without inspecting its columns, which is
     * validateTable's job.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_MyCustomer")) {
            // getTable is called for a name hasTable just reported absent; the columns added below
            // then give the new table its layout.
            Table table = transaction.getTable("class_MyCustomer");
            table.addColumn(RealmFieldType.INTEGER, "id", false);
            table.addColumn(RealmFieldType.INTEGER, "apptype", false);
            table.addColumn(RealmFieldType.BOOLEAN, "can_view", false);
            // The third argument marks a column nullable: true for every String column here and
            // false for every numeric and boolean one, matching the nullability validateTable
            // later demands.
            table.addColumn(RealmFieldType.STRING, "city", true);
            table.addColumn(RealmFieldType.INTEGER, "comments", false);
            // A link column needs its target table to exist when it is added, so the
            // CustomerContacts table is created first if missing; the same guard precedes every
            // addColumnLink below.
            if (!transaction.hasTable("class_CustomerContacts")) {
                CustomerContactsRealmProxy.initTable(transaction);
            }
            // LIST makes a to-many link column, the kind getContacts reads through getLinkList.
            table.addColumnLink(RealmFieldType.LIST, "contacts", transaction.getTable("class_CustomerContacts"));
            table.addColumn(RealmFieldType.DOUBLE, "created_at", false);
            table.addColumn(RealmFieldType.STRING, "customer_address", true);
            table.addColumn(RealmFieldType.INTEGER, "customer_id", false);
            table.addColumn(RealmFieldType.STRING, "customer_name", true);
            table.addColumn(RealmFieldType.STRING, "customer_note", true);
            table.addColumn(RealmFieldType.STRING, "customer_type_name", true);
            table.addColumn(RealmFieldType.STRING, "fax", true);
            if (!transaction.hasTable("class_CustomerFields")) {
                CustomerFieldsRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.LIST, "fields", transaction.getTable("class_CustomerFields"));
            if (!transaction.hasTable("class_PostFile")) {
                PostFileRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.LIST, "files", transaction.getTable("class_PostFile"));
            table.addColumn(RealmFieldType.BOOLEAN, "group_can_view", false);
            table.addColumn(RealmFieldType.INTEGER, "groupid", false);
            table.addColumn(RealmFieldType.BOOLEAN, "if_can_delete", false);
            table.addColumn(RealmFieldType.BOOLEAN, "if_can_edit", false);
            table.addColumn(RealmFieldType.BOOLEAN, "is_attend", false);
            table.addColumn(RealmFieldType.BOOLEAN, "is_complete_data", false);
            table.addColumn(RealmFieldType.INTEGER, "is_media", false);
            table.addColumn(RealmFieldType.DOUBLE, "lastreply", false);
            table.addColumn(RealmFieldType.DOUBLE, "lat", false);
            table.addColumn(RealmFieldType.BOOLEAN, "link_customer", false);
            table.addColumn(RealmFieldType.STRING, "link_email", true);
            table.addColumn(RealmFieldType.BOOLEAN, "link_flow", false);
            table.addColumn(RealmFieldType.STRING, "link_man", true);
            table.addColumn(RealmFieldType.STRING, "link_phone", true);
            table.addColumn(RealmFieldType.STRING, "link_position", true);
            table.addColumn(RealmFieldType.BOOLEAN, "link_project", false);
            table.addColumn(RealmFieldType.DOUBLE, "lng", false);
            // Creates the MyUser table if needed before the manager link is added.
            if (!transaction.hasTable("class_MyUser")) {
                MyUserRealmProxy.initTable(transaction);
            }
            // OBJECT makes a single-link column, matching the isNullLink, getLink and setLink
            // calls in getManager and setManager.
            table.addColumnLink(RealmFieldType.OBJECT, "manager", transaction.getTable("class_MyUser"));
            if (!transaction.hasTable("class_PostPicture")) {
                PostPictureRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.LIST, "pictures", transaction.getTable("class_PostPicture"));
            table.addColumn(RealmFieldType.INTEGER, "property", false);
            table.addColumn(RealmFieldType.STRING, "property_name", true);
            table.addColumn(RealmFieldType.STRING, "province", true);
            table.addColumn(RealmFieldType.INTEGER, "relation_type", false);
            table.addColumn(RealmFieldType.STRING, "source", true);
            table.addColumn(RealmFieldType.STRING, "text", true);
            table.addColumn(RealmFieldType.STRING, "type", true);
            // The manager step above already ensured the MyUser table exists, so this guard finds
            // it and skips creation.
            if (!transaction.hasTable("class_MyUser")) {
                MyUserRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.LIST, "view_users", transaction.getTable("class_MyUser"));
            // id receives a search index before it becomes the primary key; validateTable later
            // rejects the table unless both are present.
            table.addSearchIndex(table.getColumnIndex("id"));
            table.setPrimaryKey("id");
            return table;
        }
        // An existing table is returned as found, even if its columns differ from the ones listed
        // above.
        return transaction.getTable("class_MyCustomer");
    }

    /**
     * Checks that an existing "class_MyCustomer" table matches this model and returns the resolved
     * column info; any mismatch throws RealmMigrationNeededException carrying the file path. The
     * checks run in field order and stop at the first failure.
     */
    public static MyCustomerColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_MyCustomer")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The MyCustomer class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_MyCustomer");
        // Requires exactly 42 columns, so a table with 43 fails here with "expected 42 but was 43"
        // before any field is inspected by name.
        if (table.getColumnCount() != 42) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 42 but was " + table.getColumnCount());
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Columns 0 through 41 are read into a name-to-type map; the count check above guarantees
        // all 42 indices exist.
        for (long i = 0; i < 42; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the per-field checks because the nullability and link-target checks below
        // need the resolved indices.
        final MyCustomerColumnInfo columnInfo = new MyCustomerColumnInfo(transaction.getPath(), table);

        // Each field gets up to three checks: present by name, stored with the expected
        // RealmFieldType, and nullable or not to match the Java type; id must also be the primary
        // key and carry a search index.
        if (!columnTypes.containsKey("id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'id' in existing Realm file.");
        }
        // Rejected when nullable because a long field cannot hold null.
        if (table.isColumnNullable(columnInfo.idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'id' does support null values in the existing Realm file. Use corresponding boxed type for field 'id' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        // Compares the primary-key column index with the index of the column named id; a table
        // whose primary key sits on any other column fails even though id exists.
        if (table.getPrimaryKey() != table.getColumnIndex("id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'id' in existing Realm file. Add @PrimaryKey.");
        }
        // The search index on id is required as well, matching what initTable adds.
        if (!table.hasSearchIndex(table.getColumnIndex("id"))) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Index not defined for field 'id' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("apptype")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'apptype' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // Every INTEGER check below accepts one column type for both int and long fields; the
        // messages name the Java type only for reporting.
        if (columnTypes.get("apptype") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'apptype' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.apptypeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'apptype' does support null values in the existing Realm file. Use corresponding boxed type for field 'apptype' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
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
        if (!columnTypes.containsKey("city")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'city' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("city") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'city' in existing Realm file.");
        }
        // String checks run the other way round: the column must be nullable, because each String
        // setter writes null cells with setNull.
        if (!table.isColumnNullable(columnInfo.cityIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'city' is required. Either set @Required to field 'city' or migrate using io.realm.internal.Table.convertColumnToNullable().");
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
        // Link fields get shorter messages and a different third check: the target class table
        // must exist and the column's actual link target must share its schema.
        if (!columnTypes.containsKey("contacts")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'contacts'");
        }
        if (columnTypes.get("contacts") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'CustomerContacts' for field 'contacts'");
        }
        if (!transaction.hasTable("class_CustomerContacts")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_CustomerContacts' for field 'contacts'");
        }
        Table table_contacts = transaction.getTable("class_CustomerContacts");
        // hasSameSchema compares the column's real link target with the class_CustomerContacts
        // table, so a contacts column pointing at a table of a different shape fails here.
        if (!table.getLinkTarget(columnInfo.contactsIndex).hasSameSchema(table_contacts)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmList type for field 'contacts': '" + table.getLinkTarget(columnInfo.contactsIndex).getName() + "' expected - was '" + table_contacts.getName() + "'");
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
        if (!columnTypes.containsKey("customer_address")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'customer_address' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("customer_address") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'customer_address' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.customer_addressIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'customer_address' is required. Either set @Required to field 'customer_address' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("customer_id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'customer_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("customer_id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'customer_id' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.customer_idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'customer_id' does support null values in the existing Realm file. Use corresponding boxed type for field 'customer_id' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("customer_name")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'customer_name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("customer_name") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'customer_name' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.customer_nameIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'customer_name' is required. Either set @Required to field 'customer_name' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("customer_note")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'customer_note' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("customer_note") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'customer_note' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.customer_noteIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'customer_note' is required. Either set @Required to field 'customer_note' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("customer_type_name")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'customer_type_name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("customer_type_name") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'customer_type_name' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.customer_type_nameIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'customer_type_name' is required. Either set @Required to field 'customer_type_name' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("fax")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'fax' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("fax") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'fax' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.faxIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'fax' is required. Either set @Required to field 'fax' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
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
        if (!columnTypes.containsKey("link_email")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'link_email' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("link_email") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'link_email' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.link_emailIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'link_email' is required. Either set @Required to field 'link_email' or migrate using io.realm.internal.Table.convertColumnToNullable().");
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
        if (!columnTypes.containsKey("link_man")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'link_man' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("link_man") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'link_man' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.link_manIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'link_man' is required. Either set @Required to field 'link_man' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("link_phone")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'link_phone' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("link_phone") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'link_phone' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.link_phoneIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'link_phone' is required. Either set @Required to field 'link_phone' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("link_position")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'link_position' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("link_position") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'link_position' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.link_positionIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'link_position' is required. Either set @Required to field 'link_position' or migrate using io.realm.internal.Table.convertColumnToNullable().");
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
        // manager must be an OBJECT column, a single link, rather than a LIST.
        if (columnTypes.get("manager") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'MyUser' for field 'manager'");
        }
        if (!transaction.hasTable("class_MyUser")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_MyUser' for field 'manager'");
        }
        Table table_manager = transaction.getTable("class_MyUser");
        // The manager link target must share the schema of class_MyUser, the same table view_users
        // is checked against further down.
        if (!table.getLinkTarget(columnInfo.managerIndex).hasSameSchema(table_manager)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmObject for field 'manager': '" + table.getLinkTarget(columnInfo.managerIndex).getName() + "' expected - was '" + table_manager.getName() + "'");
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
        if (!columnTypes.containsKey("property")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'property' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("property") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'property' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.propertyIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'property' does support null values in the existing Realm file. Use corresponding boxed type for field 'property' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("property_name")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'property_name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("property_name") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'property_name' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.property_nameIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'property_name' is required. Either set @Required to field 'property_name' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("province")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'province' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("province") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'province' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.provinceIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'province' is required. Either set @Required to field 'province' or migrate using io.realm.internal.Table.convertColumnToNullable().");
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
        if (!columnTypes.containsKey("source")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'source' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("source") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'source' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.sourceIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'source' is required. Either set @Required to field 'source' or migrate using io.realm.internal.Table.convertColumnToNullable().");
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
        if (!columnTypes.containsKey("view_users")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'view_users'");
        }
        if (columnTypes.get("view_users") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'MyUser' for field 'view_users'");
        }
        // view_users reuses the MyUser table already checked for manager; the lookup is repeated
        // for this field's own message.
        if (!transaction.hasTable("class_MyUser")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_MyUser' for field 'view_users'");
        }
        Table table_view_users = transaction.getTable("class_MyUser");
        if (!table.getLinkTarget(columnInfo.view_usersIndex).hasSameSchema(table_view_users)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmList type for field 'view_users': '" + table.getLinkTarget(columnInfo.view_usersIndex).getName() + "' expected - was '" + table_view_users.getName() + "'");
        }
        // Reached only when all 42 fields passed, so every index in the returned info refers to a
        // column of the expected type.
        return columnInfo;
    }

    /**
     * Table name used throughout this class for MyCustomer rows.
     */
    public static String getTableName() {
        return "class_MyCustomer";
    }

    /**
     * Returns the shared unmodifiable list, not a copy.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Fills a MyCustomer from a JSONObject. With update true and a non-null id, an existing row
     * with that key is reused; otherwise a new row is created. Only keys present in the JSON are
     * written, so an existing row with id 7 updated from {"id":7,"fax":null} gets a null fax and
     * keeps every other value.
     */
    @SuppressWarnings("cast")
    public static MyCustomer createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        MyCustomer obj = null;
        // Reuse of an existing row happens only in update mode; with update false a new object is
        // always created.
        if (update) {
            Table table = realm.getTable(MyCustomer.class);
            long pkColumnIndex = table.getPrimaryKey();
            // JSONObject.isNull is true both for a JSON null and for a missing key, so either case
            // skips the lookup.
            if (!json.isNull("id")) {
                // findFirstLong returns -1 when no row holds this primary key, which falls through
                // to creation below.
                long rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("id"));
                if (rowIndex != -1L) {
                    // The row is wrapped in a fresh proxy whose realm and row are set by hand,
                    // since the constructor only stores column info.
                    obj = new MyCustomerRealmProxy(realm.schema.getColumnInfo(MyCustomer.class));
                    obj.realm = realm;
                    obj.row = table.getUncheckedRow(rowIndex);
                }
            }
        }
        // Creates the object only when no existing row was reused, passing the JSON id as the
        // primary key when present.
        if (obj == null) {
            if (json.has("id")) {
                if (json.isNull("id")) {
                    // A JSON null id still reaches createObject with a null key here; the id block
                    // below then throws IllegalArgumentException for it.
                    obj = (MyCustomer) realm.createObject(MyCustomer.class, null);
                } else {
                    obj = (MyCustomer) realm.createObject(MyCustomer.class, json.getLong("id"));
                }
            } else {
                obj = (MyCustomer) realm.createObject(MyCustomer.class);
            }
        }
        // Writes the id again on both paths; for a reused or freshly keyed row it is the same
        // value the row already holds.
        if (json.has("id")) {
            if (json.isNull("id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field id to null.");
            } else {
                obj.setId((long) json.getLong("id"));
            }
        }
        // Pattern for every non-null scalar below: a missing key leaves the value untouched, a
        // JSON null throws IllegalArgumentException, and any other value is read with getInt,
        // getLong, getDouble or getBoolean, which throw JSONException when the value cannot be
        // coerced.
        if (json.has("apptype")) {
            if (json.isNull("apptype")) {
                throw new IllegalArgumentException("Trying to set non-nullable field apptype to null.");
            } else {
                obj.setApptype((int) json.getInt("apptype"));
            }
        }
        if (json.has("can_view")) {
            if (json.isNull("can_view")) {
                throw new IllegalArgumentException("Trying to set non-nullable field can_view to null.");
            } else {
                obj.setCan_view((boolean) json.getBoolean("can_view"));
            }
        }
        // Pattern for every String field below: a JSON null is stored as a null cell instead of
        // throwing.
        if (json.has("city")) {
            if (json.isNull("city")) {
                obj.setCity(null);
            } else {
                obj.setCity((String) json.getString("city"));
            }
        }
        if (json.has("comments")) {
            if (json.isNull("comments")) {
                throw new IllegalArgumentException("Trying to set non-nullable field comments to null.");
            } else {
                obj.setComments((int) json.getInt("comments"));
            }
        }
        // Pattern for every list below: a JSON null empties the list through the setter; an array
        // clears it and appends each element, created or updated recursively with the same update
        // flag; a missing key leaves the stored list untouched.
        if (json.has("contacts")) {
            if (json.isNull("contacts")) {
                obj.setContacts(null);
            } else {
                // Clearing first means the stored list ends up matching the array exactly;
                // getContacts returns its cached RealmList, so the clear and the adds act on one
                // list.
                obj.getContacts().clear();
                JSONArray array = json.getJSONArray("contacts");
                for (int i = 0; i < array.length(); i++) {
                    // Each element is handed to CustomerContactsRealmProxy with the same Realm and
                    // update flag, so nested objects follow the same reuse-or-create rule as this
                    // one.
                    CustomerContacts item = CustomerContactsRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    obj.getContacts().add(item);
                }
            }
        }
        if (json.has("created_at")) {
            if (json.isNull("created_at")) {
                throw new IllegalArgumentException("Trying to set non-nullable field created_at to null.");
            } else {
                obj.setCreated_at((double) json.getDouble("created_at"));
            }
        }
        if (json.has("customer_address")) {
            if (json.isNull("customer_address")) {
                obj.setCustomer_address(null);
            } else {
                obj.setCustomer_address((String) json.getString("customer_address"));
            }
        }
        if (json.has("customer_id")) {
            if (json.isNull("customer_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field customer_id to null.");
            } else {
                obj.setCustomer_id((long) json.getLong("customer_id"));
            }
        }
        if (json.has("customer_name")) {
            if (json.isNull("customer_name")) {
                obj.setCustomer_name(null);
            } else {
                obj.setCustomer_name((String) json.getString("customer_name"));
            }
        }
        if (json.has("customer_note")) {
            if (json.isNull("customer_note")) {
                obj.setCustomer_note(null);
            } else {
                obj.setCustomer_note((String) json.getString("customer_note"));
            }
        }
        if (json.has("customer_type_name")) {
            if (json.isNull("customer_type_name")) {
                obj.setCustomer_type_name(null);
            } else {
                obj.setCustomer_type_name((String) json.getString("customer_type_name"));
            }
        }
        if (json.has("fax")) {
            if (json.isNull("fax")) {
                obj.setFax(null);
            } else {
                obj.setFax((String) json.getString("fax"));
            }
        }
        if (json.has("fields")) {
            if (json.isNull("fields")) {
                obj.setFields(null);
            } else {
                // Same clear-and-refill as contacts, with items built by CustomerFieldsRealmProxy.
                obj.getFields().clear();
                JSONArray array = json.getJSONArray("fields");
                for (int i = 0; i < array.length(); i++) {
                    CustomerFields item = CustomerFieldsRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    obj.getFields().add(item);
                }
            }
        }
        if (json.has("files")) {
            if (json.isNull("files")) {
                obj.setFiles(null);
            } else {
                // Same clear-and-refill as contacts, with items built by PostFileRealmProxy.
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
        if (json.has("link_email")) {
            if (json.isNull("link_email")) {
                obj.setLink_email(null);
            } else {
                obj.setLink_email((String) json.getString("link_email"));
            }
        }
        if (json.has("link_flow")) {
            if (json.isNull("link_flow")) {
                throw new IllegalArgumentException("Trying to set non-nullable field link_flow to null.");
            } else {
                obj.setLink_flow((boolean) json.getBoolean("link_flow"));
            }
        }
        if (json.has("link_man")) {
            if (json.isNull("link_man")) {
                obj.setLink_man(null);
            } else {
                obj.setLink_man((String) json.getString("link_man"));
            }
        }
        if (json.has("link_phone")) {
            if (json.isNull("link_phone")) {
                obj.setLink_phone(null);
            } else {
                obj.setLink_phone((String) json.getString("link_phone"));
            }
        }
        if (json.has("link_position")) {
            if (json.isNull("link_position")) {
                obj.setLink_position(null);
            } else {
                obj.setLink_position((String) json.getString("link_position"));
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
        if (json.has("manager")) {
            if (json.isNull("manager")) {
                obj.setManager(null);
            } else {
                // The nested manager object is created or updated through MyUserRealmProxy with
                // the same update flag, then linked with setManager.
                MyUser managerObj = MyUserRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("manager"), update);
                obj.setManager(managerObj);
            }
        }
        if (json.has("pictures")) {
            if (json.isNull("pictures")) {
                obj.setPictures(null);
            } else {
                // Same clear-and-refill as contacts, with items built by PostPictureRealmProxy.
                obj.getPictures().clear();
                JSONArray array = json.getJSONArray("pictures");
                for (int i = 0; i < array.length(); i++) {
                    PostPicture item = PostPictureRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    obj.getPictures().add(item);
                }
            }
        }
        if (json.has("property")) {
            if (json.isNull("property")) {
                throw new IllegalArgumentException("Trying to set non-nullable field property to null.");
            } else {
                obj.setProperty((int) json.getInt("property"));
            }
        }
        if (json.has("property_name")) {
            if (json.isNull("property_name")) {
                obj.setProperty_name(null);
            } else {
                obj.setProperty_name((String) json.getString("property_name"));
            }
        }
        if (json.has("province")) {
            if (json.isNull("province")) {
                obj.setProvince(null);
            } else {
                obj.setProvince((String) json.getString("province"));
            }
        }
        if (json.has("relation_type")) {
            if (json.isNull("relation_type")) {
                throw new IllegalArgumentException("Trying to set non-nullable field relation_type to null.");
            } else {
                obj.setRelation_type((int) json.getInt("relation_type"));
            }
        }
        if (json.has("source")) {
            if (json.isNull("source")) {
                obj.setSource(null);
            } else {
                obj.setSource((String) json.getString("source"));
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
        if (json.has("view_users")) {
            if (json.isNull("view_users")) {
                obj.setView_users(null);
            } else {
                // Same clear-and-refill as contacts; each array element becomes a MyUser through
                // the same path as manager.
                obj.getView_users().clear();
                JSONArray array = json.getJSONArray("view_users");
                for (int i = 0; i < array.length(); i++) {
                    MyUser item = MyUserRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    obj.getView_users().add(item);
                }
            }
        }
        // Returns the proxy for the created or reused row, with every JSON key already applied.
        return obj;
    }

    /**
     * Streams one JSON object into a brand-new MyCustomer; unlike createOrUpdateUsingJsonObject it
     * never looks up an existing row by id. Fields are applied in the order their names appear in
     * the stream.
     */
    @SuppressWarnings("cast")
    public static MyCustomer createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Created before any field is read and without a primary key argument, so the id is only
        // written once its name turns up in the stream.
        MyCustomer obj = realm.createObject(MyCustomer.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            // Each branch consumes exactly one value for its name, keeping the reader positioned
            // at the next name for the loop.
            if (name.equals("id")) {
                if (reader.peek() == JsonToken.NULL) {
                    // skipValue consumes the null token before the exception is thrown, so the
                    // reader sits past that value when the exception leaves this method.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field id to null.");
                } else {
                    obj.setId((long) reader.nextLong());
                }
            } else if (name.equals("apptype")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field apptype to null.");
                } else {
                    obj.setApptype((int) reader.nextInt());
                }
            } else if (name.equals("can_view")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field can_view to null.");
                } else {
                    obj.setCan_view((boolean) reader.nextBoolean());
                }
            } else if (name.equals("city")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // For String fields a JSON null is consumed and stored as a null cell.
                    obj.setCity(null);
                } else {
                    obj.setCity((String) reader.nextString());
                }
            } else if (name.equals("comments")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field comments to null.");
                } else {
                    obj.setComments((int) reader.nextInt());
                }
            } else if (name.equals("contacts")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setContacts(null);
                } else {
                    // Items are appended without clearing first; the object was created at the top
                    // of this method, so its lists hold only what the stream adds.
                    reader.beginArray();
                    while (reader.hasNext()) {
                        // The loop relies on each nested call reading exactly one array element,
                        // as this method does for its own object with beginObject and endObject.
                        CustomerContacts item = CustomerContactsRealmProxy.createUsingJsonStream(realm, reader);
                        obj.getContacts().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("created_at")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field created_at to null.");
                } else {
                    obj.setCreated_at((double) reader.nextDouble());
                }
            } else if (name.equals("customer_address")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setCustomer_address(null);
                } else {
                    obj.setCustomer_address((String) reader.nextString());
                }
            } else if (name.equals("customer_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field customer_id to null.");
                } else {
                    obj.setCustomer_id((long) reader.nextLong());
                }
            } else if (name.equals("customer_name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setCustomer_name(null);
                } else {
                    obj.setCustomer_name((String) reader.nextString());
                }
            } else if (name.equals("customer_note")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setCustomer_note(null);
                } else {
                    obj.setCustomer_note((String) reader.nextString());
                }
            } else if (name.equals("customer_type_name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setCustomer_type_name(null);
                } else {
                    obj.setCustomer_type_name((String) reader.nextString());
                }
            } else if (name.equals("fax")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setFax(null);
                } else {
                    obj.setFax((String) reader.nextString());
                }
            } else if (name.equals("fields")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setFields(null);
                } else {
                    reader.beginArray();
                    while (reader.hasNext()) {
                        CustomerFields item = CustomerFieldsRealmProxy.createUsingJsonStream(realm, reader);
                        obj.getFields().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("files")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setFiles(null);
                } else {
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
            } else if (name.equals("link_email")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setLink_email(null);
                } else {
                    obj.setLink_email((String) reader.nextString());
                }
            } else if (name.equals("link_flow")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field link_flow to null.");
                } else {
                    obj.setLink_flow((boolean) reader.nextBoolean());
                }
            } else if (name.equals("link_man")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setLink_man(null);
                } else {
                    obj.setLink_man((String) reader.nextString());
                }
            } else if (name.equals("link_phone")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setLink_phone(null);
                } else {
                    obj.setLink_phone((String) reader.nextString());
                }
            } else if (name.equals("link_position")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setLink_position(null);
                } else {
                    obj.setLink_position((String) reader.nextString());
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
                    // The nested manager object is read from the stream by MyUserRealmProxy and
                    // linked with setManager.
                    MyUser managerObj = MyUserRealmProxy.createUsingJsonStream(realm, reader);
                    obj.setManager(managerObj);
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
            } else if (name.equals("property")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field property to null.");
                } else {
                    obj.setProperty((int) reader.nextInt());
                }
            } else if (name.equals("property_name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setProperty_name(null);
                } else {
                    obj.setProperty_name((String) reader.nextString());
                }
            } else if (name.equals("province")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setProvince(null);
                } else {
                    obj.setProvince((String) reader.nextString());
                }
            } else if (name.equals("relation_type")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field relation_type to null.");
                } else {
                    obj.setRelation_type((int) reader.nextInt());
                }
            } else if (name.equals("source")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setSource(null);
                } else {
                    obj.setSource((String) reader.nextString());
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
            } else if (name.equals("view_users")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setView_users(null);
                } else {
                    reader.beginArray();
                    while (reader.hasNext()) {
                        MyUser item = MyUserRealmProxy.createUsingJsonStream(realm, reader);
                        obj.getView_users().add(item);
                    }
                    reader.endArray();
                }
            } else {
                // Unknown names are skipped together with their whole value, nested objects and
                // arrays included.
                reader.skipValue();
            }
        }
        // Consumes the closing brace so a caller reading an enclosing array or object continues at
        // the next token.
        reader.endObject();
        return obj;
    }

    /**
     * Returns a managed MyCustomer for object. An object already managed by a Realm with the same
     * path is returned unchanged; in update mode a row with the same primary key is overwritten
     * through update; otherwise copy creates a new row. The cache maps source objects to their
     * managed counterparts for the nested calls.
     */
    public static MyCustomer copyOrUpdate(Realm realm, MyCustomer object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        // The test uses the Realm path, so an object managed by another Realm instance on the same
        // file is also returned as-is.
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        MyCustomer realmObject = null;
        // canUpdate starts as the caller's flag and drops to false when no row with this id
        // exists, sending the object to copy instead.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(MyCustomer.class);
            long pkColumnIndex = table.getPrimaryKey();
            // Looks up an existing row by the primary key of the source object; -1 means none.
            long rowIndex = table.findFirstLong(pkColumnIndex, object.getId());
            if (rowIndex != -1L) {
                realmObject = new MyCustomerRealmProxy(realm.schema.getColumnInfo(MyCustomer.class));
                realmObject.realm = realm;
                realmObject.row = table.getUncheckedRow(rowIndex);
                // Registering the wrapped row before update runs lets nested objects that point
                // back to this customer find it in the cache.
                cache.put(object, (RealmObjectProxy) realmObject);
            } else {
                canUpdate = false;
            }
        }

        if (canUpdate) {
            return update(realm, realmObject, object, cache);
        } else {
            // copy still receives the original update flag, so its nested objects may be updated
            // even though this customer is new.
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a new row keyed by newObject's id and copies every field into it. Nested objects
     * already in the cache are linked directly; others go through their own copyOrUpdate with the
     * same update flag.
     */
    public static MyCustomer copy(Realm realm, MyCustomer newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        // createObject receives the id so the new row gets its primary key at creation.
        MyCustomer realmObject = (MyCustomer) realm.createObject(MyCustomer.class, newObject.getId());
        // Cached before any nested object is copied, so a nested object leading back to newObject
        // reuses this row instead of copying it again.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.setId(newObject.getId());
        realmObject.setApptype(newObject.getApptype());
        realmObject.setCan_view(newObject.getCan_view());
        realmObject.setCity(newObject.getCity());
        realmObject.setComments(newObject.getComments());

        // A null source list is skipped, leaving the new row's list empty; items are appended in
        // source order.
        RealmList<CustomerContacts> contactsList = newObject.getContacts();
        if (contactsList != null) {
            RealmList<CustomerContacts> contactsRealmList = realmObject.getContacts();
            for (int i = 0; i < contactsList.size(); i++) {
                CustomerContacts contactsItem = contactsList.get(i);
                // A cache hit means this item was already copied during this call tree, so its
                // managed counterpart is linked again rather than duplicated.
                CustomerContacts cachecontacts = (CustomerContacts) cache.get(contactsItem);
                if (cachecontacts != null) {
                    contactsRealmList.add(cachecontacts);
                } else {
                    // A cache miss copies or updates the item through CustomerContactsRealmProxy,
                    // which adds it to the cache for later lookups.
                    contactsRealmList.add(CustomerContactsRealmProxy.copyOrUpdate(realm, contactsList.get(i), update, cache));
                }
            }
        }

        realmObject.setCreated_at(newObject.getCreated_at());
        realmObject.setCustomer_address(newObject.getCustomer_address());
        realmObject.setCustomer_id(newObject.getCustomer_id());
        realmObject.setCustomer_name(newObject.getCustomer_name());
        realmObject.setCustomer_note(newObject.getCustomer_note());
        realmObject.setCustomer_type_name(newObject.getCustomer_type_name());
        realmObject.setFax(newObject.getFax());

        RealmList<CustomerFields> fieldsList = newObject.getFields();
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
        realmObject.setIf_can_delete(newObject.isIf_can_delete());
        realmObject.setIf_can_edit(newObject.isIf_can_edit());
        realmObject.setIs_attend(newObject.is_attend());
        realmObject.setIs_complete_data(newObject.getIs_complete_data());
        realmObject.setIs_media(newObject.getIs_media());
        realmObject.setLastreply(newObject.getLastreply());
        realmObject.setLat(newObject.getLat());
        realmObject.setLink_customer(newObject.isLink_customer());
        realmObject.setLink_email(newObject.getLink_email());
        realmObject.setLink_flow(newObject.isLink_flow());
        realmObject.setLink_man(newObject.getLink_man());
        realmObject.setLink_phone(newObject.getLink_phone());
        realmObject.setLink_position(newObject.getLink_position());
        realmObject.setLink_project(newObject.isLink_project());
        realmObject.setLng(newObject.getLng());

        // The manager link follows the same cache-first rule as the list items.
        MyUser managerObj = newObject.getManager();
        if (managerObj != null) {
            MyUser cachemanager = (MyUser) cache.get(managerObj);
            if (cachemanager != null) {
                realmObject.setManager(cachemanager);
            } else {
                realmObject.setManager(MyUserRealmProxy.copyOrUpdate(realm, managerObj, update, cache));
            }
        } else {
            // A null manager is written explicitly, clearing the link.
            realmObject.setManager(null);
        }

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

        realmObject.setProperty(newObject.getProperty());
        realmObject.setProperty_name(newObject.getProperty_name());
        realmObject.setProvince(newObject.getProvince());
        realmObject.setRelation_type(newObject.getRelation_type());
        realmObject.setSource(newObject.getSource());
        realmObject.setText(newObject.getText());
        realmObject.setType(newObject.getType());

        RealmList<MyUser> view_usersList = newObject.getView_users();
        if (view_usersList != null) {
            RealmList<MyUser> view_usersRealmList = realmObject.getView_users();
            for (int i = 0; i < view_usersList.size(); i++) {
                MyUser view_usersItem = view_usersList.get(i);
                MyUser cacheview_users = (MyUser) cache.get(view_usersItem);
                if (cacheview_users != null) {
                    view_usersRealmList.add(cacheview_users);
                } else {
                    view_usersRealmList.add(MyUserRealmProxy.copyOrUpdate(realm, view_usersList.get(i), update, cache));
                }
            }
        }

        // Returns the managed copy; scalar and String fields match newObject, and every nested
        // object is managed by this Realm.
        return realmObject;
    }

    /**
     * Builds an unmanaged MyCustomer from a managed one, following links only down to maxDepth.
     * Scalars and Strings are always copied; at currentDepth equal to maxDepth the five lists are
     * set to null, and manager comes back null because the nested call gets currentDepth + 1,
     * which exceeds maxDepth. The cache keeps one unmanaged object per source row across the whole
     * call tree.
     */
    public static MyCustomer createDetachedCopy(MyCustomer realmObject, int currentDepth, int maxDepth, Map<RealmObject, CacheData<RealmObject>> cache) {
        // Null source or a depth beyond the limit yields null, which is how manager ends up null
        // one level past maxDepth.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // Proxies compare equal by Realm path, table and row index, so two proxy instances for the
        // same row share one cache entry.
        CacheData<MyCustomer> cachedObject = (CacheData) cache.get(realmObject);
        MyCustomer standaloneObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // An object already built at this depth or shallower is complete enough and is
                // returned unchanged.
                return cachedObject.object;
            } else {
                // Reached from a shallower depth than before: the same unmanaged object is
                // refilled and its minDepth lowered, so links cut off earlier get copied deeper.
                // Example: first reached at depth 2, later at depth 1, its minDepth becomes 1; a
                // third visit at depth 3 returns the cached object.
                standaloneObject = cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            // First visit: a fresh unmanaged object is cached with the current depth before its
            // links are followed, so a cycle back to this row finds it.
            standaloneObject = new MyCustomer();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmObject>(currentDepth, standaloneObject));
        }
        standaloneObject.setId(realmObject.getId());
        standaloneObject.setApptype(realmObject.getApptype());
        standaloneObject.setCan_view(realmObject.getCan_view());
        standaloneObject.setCity(realmObject.getCity());
        standaloneObject.setComments(realmObject.getComments());

        // Deep copy of contacts
        if (currentDepth == maxDepth) {
            // At the depth limit the list is null, not empty, so callers can tell an uncopied list
            // from an empty one.
            standaloneObject.setContacts(null);
        } else {
            // Below the limit a new unmanaged RealmList is attached first and then filled, each
            // item copied one level deeper.
            RealmList<CustomerContacts> managedcontactsList = realmObject.getContacts();
            RealmList<CustomerContacts> standalonecontactsList = new RealmList<CustomerContacts>();
            standaloneObject.setContacts(standalonecontactsList);
            // Children are copied at currentDepth + 1, so with maxDepth 1 and a top-level call at
            // depth 0 each contact is copied at depth 1 with its own links cut off.
            int nextDepth = currentDepth + 1;
            int size = managedcontactsList.size();
            for (int i = 0; i < size; i++) {
                CustomerContacts item = CustomerContactsRealmProxy.createDetachedCopy(managedcontactsList.get(i), nextDepth, maxDepth, cache);
                standalonecontactsList.add(item);
            }
        }
        standaloneObject.setCreated_at(realmObject.getCreated_at());
        standaloneObject.setCustomer_address(realmObject.getCustomer_address());
        standaloneObject.setCustomer_id(realmObject.getCustomer_id());
        standaloneObject.setCustomer_name(realmObject.getCustomer_name());
        standaloneObject.setCustomer_note(realmObject.getCustomer_note());
        standaloneObject.setCustomer_type_name(realmObject.getCustomer_type_name());
        standaloneObject.setFax(realmObject.getFax());

        // Deep copy of fields
        if (currentDepth == maxDepth) {
            // Same depth cut-off as contacts, for fields.
            standaloneObject.setFields(null);
        } else {
            RealmList<CustomerFields> managedfieldsList = realmObject.getFields();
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
            // Same depth cut-off as contacts, for files.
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
        standaloneObject.setGroup_can_view(realmObject.isGroup_can_view());
        standaloneObject.setGroupid(realmObject.getGroupid());
        standaloneObject.setIf_can_delete(realmObject.isIf_can_delete());
        standaloneObject.setIf_can_edit(realmObject.isIf_can_edit());
        standaloneObject.setIs_attend(realmObject.is_attend());
        standaloneObject.setIs_complete_data(realmObject.getIs_complete_data());
        standaloneObject.setIs_media(realmObject.getIs_media());
        standaloneObject.setLastreply(realmObject.getLastreply());
        standaloneObject.setLat(realmObject.getLat());
        standaloneObject.setLink_customer(realmObject.isLink_customer());
        standaloneObject.setLink_email(realmObject.getLink_email());
        standaloneObject.setLink_flow(realmObject.isLink_flow());
        standaloneObject.setLink_man(realmObject.getLink_man());
        standaloneObject.setLink_phone(realmObject.getLink_phone());
        standaloneObject.setLink_position(realmObject.getLink_position());
        standaloneObject.setLink_project(realmObject.isLink_project());
        standaloneObject.setLng(realmObject.getLng());

        // Deep copy of manager
        standaloneObject.setManager(MyUserRealmProxy.createDetachedCopy(realmObject.getManager(), currentDepth + 1, maxDepth, cache));

        // Deep copy of pictures
        if (currentDepth == maxDepth) {
            // Same depth cut-off as contacts, for pictures.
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
        standaloneObject.setProperty(realmObject.getProperty());
        standaloneObject.setProperty_name(realmObject.getProperty_name());
        standaloneObject.setProvince(realmObject.getProvince());
        standaloneObject.setRelation_type(realmObject.getRelation_type());
        standaloneObject.setSource(realmObject.getSource());
        standaloneObject.setText(realmObject.getText());
        standaloneObject.setType(realmObject.getType());

        // Deep copy of view_users
        if (currentDepth == maxDepth) {
            // Same depth cut-off as contacts, for view_users.
            standaloneObject.setView_users(null);
        } else {
            RealmList<MyUser> managedview_usersList = realmObject.getView_users();
            RealmList<MyUser> standaloneview_usersList = new RealmList<MyUser>();
            standaloneObject.setView_users(standaloneview_usersList);
            int nextDepth = currentDepth + 1;
            int size = managedview_usersList.size();
            for (int i = 0; i < size; i++) {
                MyUser item = MyUserRealmProxy.createDetachedCopy(managedview_usersList.get(i), nextDepth, maxDepth, cache);
                standaloneview_usersList.add(item);
            }
        }
        // The returned object shares no row with the Realm; later changes to the managed row do
        // not reach it.
        return standaloneObject;
    }

    /**
     * Overwrites an existing managed row with newObject's values. The id is not written because
     * the row was found by that key. Each list is cleared and refilled, and nested objects not in
     * the cache go through copyOrUpdate with update always true.
     */
    static MyCustomer update(Realm realm, MyCustomer realmObject, MyCustomer newObject, Map<RealmObject, RealmObjectProxy> cache) {
        realmObject.setApptype(newObject.getApptype());
        realmObject.setCan_view(newObject.getCan_view());
        realmObject.setCity(newObject.getCity());
        realmObject.setComments(newObject.getComments());
        // The managed list is cleared even when the source list is null, so a null list in
        // newObject empties the stored one.
        RealmList<CustomerContacts> contactsList = newObject.getContacts();
        RealmList<CustomerContacts> contactsRealmList = realmObject.getContacts();
        contactsRealmList.clear();
        if (contactsList != null) {
            for (int i = 0; i < contactsList.size(); i++) {
                CustomerContacts contactsItem = contactsList.get(i);
                CustomerContacts cachecontacts = (CustomerContacts) cache.get(contactsItem);
                if (cachecontacts != null) {
                    contactsRealmList.add(cachecontacts);
                } else {
                    // Nested items always use update true here, whatever flag the top-level
                    // copyOrUpdate got, since this path exists only in update mode.
                    contactsRealmList.add(CustomerContactsRealmProxy.copyOrUpdate(realm, contactsList.get(i), true, cache));
                }
            }
        }
        realmObject.setCreated_at(newObject.getCreated_at());
        realmObject.setCustomer_address(newObject.getCustomer_address());
        realmObject.setCustomer_id(newObject.getCustomer_id());
        realmObject.setCustomer_name(newObject.getCustomer_name());
        realmObject.setCustomer_note(newObject.getCustomer_note());
        realmObject.setCustomer_type_name(newObject.getCustomer_type_name());
        realmObject.setFax(newObject.getFax());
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
        realmObject.setGroup_can_view(newObject.isGroup_can_view());
        realmObject.setGroupid(newObject.getGroupid());
        realmObject.setIf_can_delete(newObject.isIf_can_delete());
        realmObject.setIf_can_edit(newObject.isIf_can_edit());
        realmObject.setIs_attend(newObject.is_attend());
        realmObject.setIs_complete_data(newObject.getIs_complete_data());
        realmObject.setIs_media(newObject.getIs_media());
        realmObject.setLastreply(newObject.getLastreply());
        realmObject.setLat(newObject.getLat());
        realmObject.setLink_customer(newObject.isLink_customer());
        realmObject.setLink_email(newObject.getLink_email());
        realmObject.setLink_flow(newObject.isLink_flow());
        realmObject.setLink_man(newObject.getLink_man());
        realmObject.setLink_phone(newObject.getLink_phone());
        realmObject.setLink_position(newObject.getLink_position());
        realmObject.setLink_project(newObject.isLink_project());
        realmObject.setLng(newObject.getLng());
        MyUser managerObj = newObject.getManager();
        if (managerObj != null) {
            MyUser cachemanager = (MyUser) cache.get(managerObj);
            if (cachemanager != null) {
                realmObject.setManager(cachemanager);
            } else {
                realmObject.setManager(MyUserRealmProxy.copyOrUpdate(realm, managerObj, true, cache));
            }
        } else {
            // A null manager clears the link, just as in copy.
            realmObject.setManager(null);
        }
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
        realmObject.setProperty(newObject.getProperty());
        realmObject.setProperty_name(newObject.getProperty_name());
        realmObject.setProvince(newObject.getProvince());
        realmObject.setRelation_type(newObject.getRelation_type());
        realmObject.setSource(newObject.getSource());
        realmObject.setText(newObject.getText());
        realmObject.setType(newObject.getType());
        RealmList<MyUser> view_usersList = newObject.getView_users();
        RealmList<MyUser> view_usersRealmList = realmObject.getView_users();
        view_usersRealmList.clear();
        if (view_usersList != null) {
            for (int i = 0; i < view_usersList.size(); i++) {
                MyUser view_usersItem = view_usersList.get(i);
                MyUser cacheview_users = (MyUser) cache.get(view_usersItem);
                if (cacheview_users != null) {
                    view_usersRealmList.add(cacheview_users);
                } else {
                    view_usersRealmList.add(MyUserRealmProxy.copyOrUpdate(realm, view_usersList.get(i), true, cache));
                }
            }
        }
        // Returns the same managed object it was given, now holding newObject's values.
        return realmObject;
    }

    /**
     * Lists every field as {name:value} pairs joined by commas inside "MyCustomer = [ ]", for
     * example "MyCustomer = [{id:5},{apptype:1},...]". Lists show only their type and size, and
     * manager shows only whether it is set.
     */
    @Override
    public String toString() {
        // An invalid object reports "Invalid object" before any getter runs, since every getter
        // calls checkIfValid.
        if (!isValid()) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("MyCustomer = [");
        stringBuilder.append("{id:");
        stringBuilder.append(getId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{apptype:");
        stringBuilder.append(getApptype());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{can_view:");
        stringBuilder.append(getCan_view());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{city:");
        // Null Strings are printed as the word null.
        stringBuilder.append(getCity() != null ? getCity() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{comments:");
        stringBuilder.append(getComments());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{contacts:");
        // Prints only the size, such as RealmList<CustomerContacts>[3], without touching the
        // linked objects' own fields.
        stringBuilder.append("RealmList<CustomerContacts>[").append(getContacts().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{created_at:");
        stringBuilder.append(getCreated_at());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{customer_address:");
        stringBuilder.append(getCustomer_address() != null ? getCustomer_address() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{customer_id:");
        stringBuilder.append(getCustomer_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{customer_name:");
        stringBuilder.append(getCustomer_name() != null ? getCustomer_name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{customer_note:");
        stringBuilder.append(getCustomer_note() != null ? getCustomer_note() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{customer_type_name:");
        stringBuilder.append(getCustomer_type_name() != null ? getCustomer_type_name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fax:");
        stringBuilder.append(getFax() != null ? getFax() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fields:");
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
        stringBuilder.append("{if_can_delete:");
        stringBuilder.append(isIf_can_delete());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{if_can_edit:");
        stringBuilder.append(isIf_can_edit());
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
        stringBuilder.append("{link_email:");
        stringBuilder.append(getLink_email() != null ? getLink_email() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{link_flow:");
        stringBuilder.append(isLink_flow());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{link_man:");
        stringBuilder.append(getLink_man() != null ? getLink_man() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{link_phone:");
        stringBuilder.append(getLink_phone() != null ? getLink_phone() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{link_position:");
        stringBuilder.append(getLink_position() != null ? getLink_position() : "null");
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
        // The linked MyUser is shown as the class name only, which keeps the output from following
        // links into other objects.
        stringBuilder.append(getManager() != null ? "MyUser" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pictures:");
        stringBuilder.append("RealmList<PostPicture>[").append(getPictures().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{property:");
        stringBuilder.append(getProperty());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{property_name:");
        stringBuilder.append(getProperty_name() != null ? getProperty_name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{province:");
        stringBuilder.append(getProvince() != null ? getProvince() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{relation_type:");
        stringBuilder.append(getRelation_type());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{source:");
        stringBuilder.append(getSource() != null ? getSource() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{text:");
        stringBuilder.append(getText() != null ? getText() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{type:");
        stringBuilder.append(getType() != null ? getType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{view_users:");
        stringBuilder.append("RealmList<MyUser>[").append(getView_users().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Hashes the identity of the row, not its field values: Realm path, table name and row index.
     * This matches equals, so proxies for the same row hash alike even if their fields change.
     */
    @Override
    public int hashCode() {
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        // Standard 17 and 31 combination; a null path or table name contributes 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int by XOR of its halves: row 5 gives 5, and row 2^32
        // + 7 gives (2^32 + 7) ^ 1 = 2^32 + 6, which casts to 6.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they point at the same row of the same table in a Realm with the
     * same path; field values are never compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass equality means a plain MyCustomer is never equal to a proxy, even with
        // identical values.
        if (o == null || getClass() != o.getClass()) return false;
        MyCustomerRealmProxy aMyCustomer = (MyCustomerRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aMyCustomer.realm.getPath();
        // Paths must both be null or be equal strings.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aMyCustomer.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Same row index in the same table of the same file means the same stored object.
        if (row.getIndex() != aMyCustomer.row.getIndex()) return false;

        // All three identity parts matched.
        return true;
    }

}
