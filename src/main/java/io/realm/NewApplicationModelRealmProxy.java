/*
 * Maps the NewApplicationModel type onto a database table named class_NewApplicationModel with 30
 * columns, keyed by a non-null string id. A nested ColumnInfo subclass resolves each column's
 * index by name once per table. The proxy keeps those indexes, and its accessors read and write
 * the inherited row after the realm's validity check. Static helpers create or check the table
 * schema, fill rows from a JSONObject or a streaming JsonReader, copy plain objects into a realm
 * (overwriting the row with the same id when asked to update), and copy a managed object back out
 * to a plain instance. Identity for equals and hashCode is the realm path, table name and row
 * index, not the field values.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.jw.iworker.module.application.model.NewApplicationModel;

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
 * Every getter and setter below has the same signature as the base class's accessors, which this
 * code calls on NewApplicationModel references, so these override them. Code holding a
 * NewApplicationModel that is really this proxy therefore reads and writes the database row
 * instead of Java fields. The realm and row fields used throughout are not declared here; they
 * come from the base class and are assigned by the static creators after construction.
 */
public class NewApplicationModelRealmProxy extends NewApplicationModel
    implements RealmObjectProxy {

    /**
     * Holds the table position of each of the 30 columns, looked up by field name, so accessors
     * index the row directly instead of searching by name on every call. Because each index is
     * found by name, accessors stay correct even when a file's columns sit in a different order
     * from the one initTable adds them in.
     */
    static final class NewApplicationModelColumnInfo extends ColumnInfo {

        /**
         * Column positions are long because the table and row APIs used here address columns with
         * long values. Each is final and set once, so every proxy built from the same info object
         * shares one fixed mapping for the lifetime of that info.
         */
        public final long idIndex;
        public final long company_idIndex;
        public final long application_idIndex;
        public final long nameIndex;
        public final long app_versionIndex;
        public final long down_mix_app_urlIndex;
        public final long classXIndex;
        public final long modelIndex;
        public final long is_my_appIndex;
        public final long urlIndex;
        public final long logoIndex;
        public final long model_typeIndex;
        public final long if_can_click_appIndex;
        public final long click_app_error_msgIndex;
        public final long model_type_nameIndex;
        public final long system_typeIndex;
        public final long data_idIndex;
        public final long view_levelIndex;
        public final long detail_urlIndex;
        public final long sort_orderIndex;
        public final long last_modify_dateIndex;
        public final long object_keyIndex;
        public final long view_keyIndex;
        public final long root_view_keyIndex;
        public final long view_typeIndex;
        public final long titleIndex;
        public final long drawableResIdIndex;
        public final long imgIndex;
        public final long typeIndex;
        public final long numIndex;

        NewApplicationModelColumnInfo(String path, Table table) {
            // The initial capacity of 30 matches the number of pairs put below. The same
            // name-to-index pairs held in the typed fields are collected here so the base class
            // can also answer lookups by field name.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(30);
            // Every index is read from the table passed in, so one info object describes that
            // table's layout only. Adding, removing or renaming a field means changing this block,
            // the field list, FIELD_NAMES, initTable and validateTable together.
            this.idIndex = getValidColumnIndex(path, table, "NewApplicationModel", "id");
            indicesMap.put("id", this.idIndex);

            this.company_idIndex = getValidColumnIndex(path, table, "NewApplicationModel", "company_id");
            indicesMap.put("company_id", this.company_idIndex);

            this.application_idIndex = getValidColumnIndex(path, table, "NewApplicationModel", "application_id");
            indicesMap.put("application_id", this.application_idIndex);

            this.nameIndex = getValidColumnIndex(path, table, "NewApplicationModel", "name");
            indicesMap.put("name", this.nameIndex);

            this.app_versionIndex = getValidColumnIndex(path, table, "NewApplicationModel", "app_version");
            indicesMap.put("app_version", this.app_versionIndex);

            this.down_mix_app_urlIndex = getValidColumnIndex(path, table, "NewApplicationModel", "down_mix_app_url");
            indicesMap.put("down_mix_app_url", this.down_mix_app_urlIndex);

            this.classXIndex = getValidColumnIndex(path, table, "NewApplicationModel", "classX");
            indicesMap.put("classX", this.classXIndex);

            this.modelIndex = getValidColumnIndex(path, table, "NewApplicationModel", "model");
            indicesMap.put("model", this.modelIndex);

            this.is_my_appIndex = getValidColumnIndex(path, table, "NewApplicationModel", "is_my_app");
            indicesMap.put("is_my_app", this.is_my_appIndex);

            this.urlIndex = getValidColumnIndex(path, table, "NewApplicationModel", "url");
            indicesMap.put("url", this.urlIndex);

            this.logoIndex = getValidColumnIndex(path, table, "NewApplicationModel", "logo");
            indicesMap.put("logo", this.logoIndex);

            this.model_typeIndex = getValidColumnIndex(path, table, "NewApplicationModel", "model_type");
            indicesMap.put("model_type", this.model_typeIndex);

            this.if_can_click_appIndex = getValidColumnIndex(path, table, "NewApplicationModel", "if_can_click_app");
            indicesMap.put("if_can_click_app", this.if_can_click_appIndex);

            this.click_app_error_msgIndex = getValidColumnIndex(path, table, "NewApplicationModel", "click_app_error_msg");
            indicesMap.put("click_app_error_msg", this.click_app_error_msgIndex);

            this.model_type_nameIndex = getValidColumnIndex(path, table, "NewApplicationModel", "model_type_name");
            indicesMap.put("model_type_name", this.model_type_nameIndex);

            this.system_typeIndex = getValidColumnIndex(path, table, "NewApplicationModel", "system_type");
            indicesMap.put("system_type", this.system_typeIndex);

            this.data_idIndex = getValidColumnIndex(path, table, "NewApplicationModel", "data_id");
            indicesMap.put("data_id", this.data_idIndex);

            this.view_levelIndex = getValidColumnIndex(path, table, "NewApplicationModel", "view_level");
            indicesMap.put("view_level", this.view_levelIndex);

            this.detail_urlIndex = getValidColumnIndex(path, table, "NewApplicationModel", "detail_url");
            indicesMap.put("detail_url", this.detail_urlIndex);

            this.sort_orderIndex = getValidColumnIndex(path, table, "NewApplicationModel", "sort_order");
            indicesMap.put("sort_order", this.sort_orderIndex);

            this.last_modify_dateIndex = getValidColumnIndex(path, table, "NewApplicationModel", "last_modify_date");
            indicesMap.put("last_modify_date", this.last_modify_dateIndex);

            this.object_keyIndex = getValidColumnIndex(path, table, "NewApplicationModel", "object_key");
            indicesMap.put("object_key", this.object_keyIndex);

            this.view_keyIndex = getValidColumnIndex(path, table, "NewApplicationModel", "view_key");
            indicesMap.put("view_key", this.view_keyIndex);

            this.root_view_keyIndex = getValidColumnIndex(path, table, "NewApplicationModel", "root_view_key");
            indicesMap.put("root_view_key", this.root_view_keyIndex);

            this.view_typeIndex = getValidColumnIndex(path, table, "NewApplicationModel", "view_type");
            indicesMap.put("view_type", this.view_typeIndex);

            this.titleIndex = getValidColumnIndex(path, table, "NewApplicationModel", "title");
            indicesMap.put("title", this.titleIndex);

            this.drawableResIdIndex = getValidColumnIndex(path, table, "NewApplicationModel", "drawableResId");
            indicesMap.put("drawableResId", this.drawableResIdIndex);

            this.imgIndex = getValidColumnIndex(path, table, "NewApplicationModel", "img");
            indicesMap.put("img", this.imgIndex);

            this.typeIndex = getValidColumnIndex(path, table, "NewApplicationModel", "type");
            indicesMap.put("type", this.typeIndex);

            this.numIndex = getValidColumnIndex(path, table, "NewApplicationModel", "num");
            indicesMap.put("num", this.numIndex);

            // Registered once, after all 30 names have been added, so the base class never sees a
            // partial map.
            setIndicesMap(indicesMap);
        }
    }

    /**
     * Set only by the constructor; every getter and setter reads its column position from this
     * object instead of from the table.
     */
    private final NewApplicationModelColumnInfo columnInfo;
    /**
     * Holds the same 30 names in the same order as the columns initTable adds and the indexes
     * ColumnInfo resolves. Keep all three in step when the model changes, or getFieldNames will
     * report a different schema from the one the table holds.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("id");
        fieldNames.add("company_id");
        fieldNames.add("application_id");
        fieldNames.add("name");
        fieldNames.add("app_version");
        fieldNames.add("down_mix_app_url");
        fieldNames.add("classX");
        fieldNames.add("model");
        fieldNames.add("is_my_app");
        fieldNames.add("url");
        fieldNames.add("logo");
        fieldNames.add("model_type");
        fieldNames.add("if_can_click_app");
        fieldNames.add("click_app_error_msg");
        fieldNames.add("model_type_name");
        fieldNames.add("system_type");
        fieldNames.add("data_id");
        fieldNames.add("view_level");
        fieldNames.add("detail_url");
        fieldNames.add("sort_order");
        fieldNames.add("last_modify_date");
        fieldNames.add("object_key");
        fieldNames.add("view_key");
        fieldNames.add("root_view_key");
        fieldNames.add("view_type");
        fieldNames.add("title");
        fieldNames.add("drawableResId");
        fieldNames.add("img");
        fieldNames.add("type");
        fieldNames.add("num");
        // Wrapped as unmodifiable, so the list handed out by getFieldNames cannot be changed by a
        // caller; add, remove or set on it throws UnsupportedOperationException.
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * The cast requires the column info built for this class. Passing info for another model fails
     * here with ClassCastException. Realm and row are not set by the constructor:
     * createOrUpdateUsingJsonObject and copyOrUpdate assign both right after building a proxy
     * around a found row, and no accessor works until they are set.
     */
    NewApplicationModelRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (NewApplicationModelColumnInfo) columnInfo;
    }

    /**
     * The annotation silences the compiler warning about the redundant String cast on the value
     * returned by the row.
     */
    @SuppressWarnings("cast")
    public String getId() {
        // Each getter and setter calls checkIfValid before it touches the row, so whatever that
        // check rejects is reported before any read or write. Keep this first line in any accessor
        // added later.
        realm.checkIfValid();
        // The id column is non-nullable and also the primary key, so on a row that passed
        // validateTable this returns a stored string rather than a null.
        return (java.lang.String) row.getString(columnInfo.idIndex);
    }

    public void setId(String value) {
        realm.checkIfValid();
        // id is added non-nullable by initTable and serves as the primary key, so null is rejected
        // here in Java with IllegalArgumentException, before any write reaches the row. The same
        // message is thrown by both JSON readers when they meet a null id.
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field id to null.");
        }
        row.setString(columnInfo.idIndex, value);
    }

    @SuppressWarnings("cast")
    public long getCompany_id() {
        realm.checkIfValid();
        // The INTEGER column already holds 64-bit values, so this long is returned unchanged; the
        // cast does nothing.
        return (long) row.getLong(columnInfo.company_idIndex);
    }

    public void setCompany_id(long value) {
        realm.checkIfValid();
        row.setLong(columnInfo.company_idIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public int getApplication_id() {
        realm.checkIfValid();
        // The INTEGER column stores a long, and the int cast keeps only its low 32 bits. A stored
        // 4294967297 would read back as 1. Values written through setApplication_id always fit,
        // since they start as int.
        return (int) row.getLong(columnInfo.application_idIndex);
    }

    public void setApplication_id(int value) {
        realm.checkIfValid();
        // Widening an int to long loses nothing, so any value written here reads back unchanged
        // through getApplication_id.
        row.setLong(columnInfo.application_idIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public String getName() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.nameIndex);
    }

    public void setName(String value) {
        realm.checkIfValid();
        // Unlike id, name is a nullable column. A null argument therefore clears the cell with
        // setNull instead of throwing, and getName returns null afterwards.
        if (value == null) {
            row.setNull(columnInfo.nameIndex);
            // The early return keeps a null value from reaching setString once the cell has been
            // cleared.
            return;
        }
        row.setString(columnInfo.nameIndex, value);
    }

    @SuppressWarnings("cast")
    public String getApp_version() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.app_versionIndex);
    }

    public void setApp_version(String value) {
        realm.checkIfValid();
        if (value == null) {
            // Same nullable pattern as name: the column was added with nullable true, and
            // validateTable insists it stays nullable, so this branch can always store null.
            row.setNull(columnInfo.app_versionIndex);
            return;
        }
        row.setString(columnInfo.app_versionIndex, value);
    }

    @SuppressWarnings("cast")
    public String getDown_mix_app_url() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.down_mix_app_urlIndex);
    }

    public void setDown_mix_app_url(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.down_mix_app_urlIndex);
            return;
        }
        row.setString(columnInfo.down_mix_app_urlIndex, value);
    }

    @SuppressWarnings("cast")
    public String getClassX() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.classXIndex);
    }

    public void setClassX(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.classXIndex);
            return;
        }
        row.setString(columnInfo.classXIndex, value);
    }

    @SuppressWarnings("cast")
    public String getModel() {
        realm.checkIfValid();
        // Returns null when the cell was cleared through setModel(null) or a JSON null, so callers
        // must handle it.
        return (java.lang.String) row.getString(columnInfo.modelIndex);
    }

    public void setModel(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.modelIndex);
            return;
        }
        row.setString(columnInfo.modelIndex, value);
    }

    @SuppressWarnings("cast")
    public String getIs_my_app() {
        realm.checkIfValid();
        // is_my_app is stored as a nullable STRING, not a BOOLEAN, so callers receive whatever
        // text was written, or null, and must interpret it themselves.
        return (java.lang.String) row.getString(columnInfo.is_my_appIndex);
    }

    public void setIs_my_app(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.is_my_appIndex);
            return;
        }
        row.setString(columnInfo.is_my_appIndex, value);
    }

    @SuppressWarnings("cast")
    public String getUrl() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.urlIndex);
    }

    public void setUrl(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.urlIndex);
            return;
        }
        row.setString(columnInfo.urlIndex, value);
    }

    @SuppressWarnings("cast")
    public String getLogo() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.logoIndex);
    }

    public void setLogo(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.logoIndex);
            return;
        }
        row.setString(columnInfo.logoIndex, value);
    }

    @SuppressWarnings("cast")
    public String getModel_type() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.model_typeIndex);
    }

    public void setModel_type(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.model_typeIndex);
            return;
        }
        row.setString(columnInfo.model_typeIndex, value);
    }

    @SuppressWarnings("cast")
    public boolean isIf_can_click_app() {
        realm.checkIfValid();
        // The BOOLEAN column is non-nullable, so there is no null case to handle. The cast to
        // boolean is redundant, like the String casts.
        return (boolean) row.getBoolean(columnInfo.if_can_click_appIndex);
    }

    public void setIf_can_click_app(boolean value) {
        realm.checkIfValid();
        // A primitive boolean cannot be null, so this setter, like the int and long setters, has
        // no null branch.
        row.setBoolean(columnInfo.if_can_click_appIndex, value);
    }

    @SuppressWarnings("cast")
    public String getClick_app_error_msg() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.click_app_error_msgIndex);
    }

    public void setClick_app_error_msg(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.click_app_error_msgIndex);
            return;
        }
        row.setString(columnInfo.click_app_error_msgIndex, value);
    }

    @SuppressWarnings("cast")
    public String getModel_type_name() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.model_type_nameIndex);
    }

    public void setModel_type_name(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.model_type_nameIndex);
            return;
        }
        row.setString(columnInfo.model_type_nameIndex, value);
    }

    @SuppressWarnings("cast")
    public String getSystem_type() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.system_typeIndex);
    }

    public void setSystem_type(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.system_typeIndex);
            return;
        }
        row.setString(columnInfo.system_typeIndex, value);
    }

    @SuppressWarnings("cast")
    public String getData_id() {
        realm.checkIfValid();
        // data_id is an ordinary nullable text column here. Unlike id it is not the primary key,
        // has no search index, and may be null or repeated across rows.
        return (java.lang.String) row.getString(columnInfo.data_idIndex);
    }

    public void setData_id(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.data_idIndex);
            return;
        }
        row.setString(columnInfo.data_idIndex, value);
    }

    @SuppressWarnings("cast")
    public String getView_level() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.view_levelIndex);
    }

    public void setView_level(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.view_levelIndex);
            return;
        }
        row.setString(columnInfo.view_levelIndex, value);
    }

    @SuppressWarnings("cast")
    public String getDetail_url() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.detail_urlIndex);
    }

    public void setDetail_url(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.detail_urlIndex);
            return;
        }
        row.setString(columnInfo.detail_urlIndex, value);
    }

    @SuppressWarnings("cast")
    public String getSort_order() {
        realm.checkIfValid();
        // sort_order is kept as text, so ordering a query by this column compares strings: "10"
        // sorts before "9". Convert in code if numeric order is needed.
        return (java.lang.String) row.getString(columnInfo.sort_orderIndex);
    }

    public void setSort_order(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.sort_orderIndex);
            return;
        }
        row.setString(columnInfo.sort_orderIndex, value);
    }

    @SuppressWarnings("cast")
    public String getLast_modify_date() {
        realm.checkIfValid();
        // The value is returned exactly as it was stored. No date parsing or formatting happens
        // anywhere in this class.
        return (java.lang.String) row.getString(columnInfo.last_modify_dateIndex);
    }

    public void setLast_modify_date(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.last_modify_dateIndex);
            return;
        }
        row.setString(columnInfo.last_modify_dateIndex, value);
    }

    @SuppressWarnings("cast")
    public String getObject_key() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.object_keyIndex);
    }

    public void setObject_key(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.object_keyIndex);
            return;
        }
        row.setString(columnInfo.object_keyIndex, value);
    }

    @SuppressWarnings("cast")
    public String getView_key() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.view_keyIndex);
    }

    public void setView_key(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.view_keyIndex);
            return;
        }
        row.setString(columnInfo.view_keyIndex, value);
    }

    @SuppressWarnings("cast")
    public String getRoot_view_key() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.root_view_keyIndex);
    }

    public void setRoot_view_key(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.root_view_keyIndex);
            return;
        }
        row.setString(columnInfo.root_view_keyIndex, value);
    }

    @SuppressWarnings("cast")
    public int getView_type() {
        realm.checkIfValid();
        // Same narrowing as getApplication_id: the long from the INTEGER column is cast to int,
        // keeping its low 32 bits.
        return (int) row.getLong(columnInfo.view_typeIndex);
    }

    public void setView_type(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.view_typeIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public String getTitle() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.titleIndex);
    }

    public void setTitle(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.titleIndex);
            return;
        }
        row.setString(columnInfo.titleIndex, value);
    }

    @SuppressWarnings("cast")
    public int getDrawableResId() {
        realm.checkIfValid();
        // Stored as a 64-bit INTEGER and cast to int here. Values written through setDrawableResId
        // always fit, because they start as int.
        return (int) row.getLong(columnInfo.drawableResIdIndex);
    }

    public void setDrawableResId(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.drawableResIdIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public String getImg() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.imgIndex);
    }

    public void setImg(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.imgIndex);
            return;
        }
        row.setString(columnInfo.imgIndex, value);
    }

    @SuppressWarnings("cast")
    public int getType() {
        realm.checkIfValid();
        // Reads the non-nullable INTEGER type column and narrows it to int, like the other int
        // getters.
        return (int) row.getLong(columnInfo.typeIndex);
    }

    public void setType(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.typeIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public long getNum() {
        realm.checkIfValid();
        // num is the only field besides company_id exposed as long, so its full 64-bit value comes
        // back without narrowing.
        return (long) row.getLong(columnInfo.numIndex);
    }

    public void setNum(long value) {
        realm.checkIfValid();
        // The cast to long is redundant for a long argument, and no range check happens before the
        // write.
        row.setLong(columnInfo.numIndex, (long) value);
    }

    /**
     * Creates the table with all 30 columns only when the transaction has no table by this name.
     * An existing table is returned without any check of its columns; validateTable is where a
     * file's schema is compared with this class.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_NewApplicationModel")) {
            Table table = transaction.getTable("class_NewApplicationModel");
            // The third argument is nullability. It is false for id and for every primitive field
            // (the long, int and boolean ones), and true for every String field except id.
            // validateTable checks exactly this split.
            table.addColumn(RealmFieldType.STRING, "id", false);
            table.addColumn(RealmFieldType.INTEGER, "company_id", false);
            table.addColumn(RealmFieldType.INTEGER, "application_id", false);
            table.addColumn(RealmFieldType.STRING, "name", true);
            table.addColumn(RealmFieldType.STRING, "app_version", true);
            table.addColumn(RealmFieldType.STRING, "down_mix_app_url", true);
            table.addColumn(RealmFieldType.STRING, "classX", true);
            table.addColumn(RealmFieldType.STRING, "model", true);
            table.addColumn(RealmFieldType.STRING, "is_my_app", true);
            table.addColumn(RealmFieldType.STRING, "url", true);
            table.addColumn(RealmFieldType.STRING, "logo", true);
            table.addColumn(RealmFieldType.STRING, "model_type", true);
            table.addColumn(RealmFieldType.BOOLEAN, "if_can_click_app", false);
            table.addColumn(RealmFieldType.STRING, "click_app_error_msg", true);
            table.addColumn(RealmFieldType.STRING, "model_type_name", true);
            table.addColumn(RealmFieldType.STRING, "system_type", true);
            table.addColumn(RealmFieldType.STRING, "data_id", true);
            table.addColumn(RealmFieldType.STRING, "view_level", true);
            table.addColumn(RealmFieldType.STRING, "detail_url", true);
            table.addColumn(RealmFieldType.STRING, "sort_order", true);
            table.addColumn(RealmFieldType.STRING, "last_modify_date", true);
            table.addColumn(RealmFieldType.STRING, "object_key", true);
            table.addColumn(RealmFieldType.STRING, "view_key", true);
            table.addColumn(RealmFieldType.STRING, "root_view_key", true);
            table.addColumn(RealmFieldType.INTEGER, "view_type", false);
            table.addColumn(RealmFieldType.STRING, "title", true);
            table.addColumn(RealmFieldType.INTEGER, "drawableResId", false);
            table.addColumn(RealmFieldType.STRING, "img", true);
            table.addColumn(RealmFieldType.INTEGER, "type", false);
            table.addColumn(RealmFieldType.INTEGER, "num", false);
            // id gets both a search index and primary-key status. validateTable rejects a file
            // whose id column lacks either one, and both JSON update and copyOrUpdate find
            // existing rows through findFirstString on this key.
            table.addSearchIndex(table.getColumnIndex("id"));
            table.setPrimaryKey("id");
            return table;
        }
        // An existing table is handed back as found, even if its columns differ from the list
        // above.
        return transaction.getTable("class_NewApplicationModel");
    }

    /**
     * Compares an existing file's table with this class's expected schema and returns the column
     * info the accessors use. Any mismatch throws RealmMigrationNeededException carrying the file
     * path. The checks run in a fixed order: table present, column count, then each field's
     * presence, type and nullability, with extra primary-key and index checks for id. The first
     * mismatch found is the one reported.
     */
    public static NewApplicationModelColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_NewApplicationModel")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The NewApplicationModel class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_NewApplicationModel");
        // The count is checked first. A file with 31 columns fails here even if all 30 expected
        // columns are present and correct, and one with 29 fails before the missing field is
        // named.
        if (table.getColumnCount() != 30) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 30 but was " + table.getColumnCount());
        }
        // Maps each existing column name to its type, so the checks below can find fields by name
        // whatever the column order in the file.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Reading columns 0 through 29 is in range only because the count was just confirmed to be
        // exactly 30.
        for (long i = 0; i < 30; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the per-field checks because the nullability tests below need the column
        // indexes it resolves by name.
        final NewApplicationModelColumnInfo columnInfo = new NewApplicationModelColumnInfo(transaction.getPath(), table);

        if (!columnTypes.containsKey("id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // Presence alone is not enough. An id column stored as INTEGER fails here, because the
        // accessors read and write it as a string.
        if (columnTypes.get("id") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'id' in existing Realm file.");
        }
        // id must be non-nullable in the file, matching setId, which rejects null before writing.
        if (table.isColumnNullable(columnInfo.idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'id' does support null values in the existing Realm file. Use corresponding boxed type for field 'id' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        // getPrimaryKey returns a column index, and it must equal id's index. A file whose primary
        // key is another column, or which has none, fails here.
        if (table.getPrimaryKey() != table.getColumnIndex("id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'id' in existing Realm file. Add @PrimaryKey.");
        }
        // The search index on id is required as well as the primary key; the check looks at id's
        // index by name.
        if (!table.hasSearchIndex(table.getColumnIndex("id"))) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Index not defined for field 'id' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("company_id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'company_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("company_id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'company_id' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.company_idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'company_id' does support null values in the existing Realm file. Use corresponding boxed type for field 'company_id' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("application_id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'application_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("application_id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'application_id' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.application_idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'application_id' does support null values in the existing Realm file. Use corresponding boxed type for field 'application_id' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("name")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("name") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'name' in existing Realm file.");
        }
        // String fields other than id are the opposite of the primitives: the file must allow null
        // in them, since the setters store null with setNull. A non-nullable name column fails
        // here.
        if (!table.isColumnNullable(columnInfo.nameIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'name' is required. Either set @Required to field 'name' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("app_version")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'app_version' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("app_version") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'app_version' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.app_versionIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'app_version' is required. Either set @Required to field 'app_version' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("down_mix_app_url")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'down_mix_app_url' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("down_mix_app_url") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'down_mix_app_url' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.down_mix_app_urlIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'down_mix_app_url' is required. Either set @Required to field 'down_mix_app_url' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("classX")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'classX' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("classX") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'classX' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.classXIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'classX' is required. Either set @Required to field 'classX' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("model")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'model' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("model") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'model' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.modelIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'model' is required. Either set @Required to field 'model' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("is_my_app")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'is_my_app' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("is_my_app") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'is_my_app' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.is_my_appIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'is_my_app' is required. Either set @Required to field 'is_my_app' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("url")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'url' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("url") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'url' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.urlIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'url' is required. Either set @Required to field 'url' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("logo")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'logo' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("logo") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'logo' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.logoIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'logo' is required. Either set @Required to field 'logo' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("model_type")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'model_type' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("model_type") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'model_type' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.model_typeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'model_type' is required. Either set @Required to field 'model_type' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("if_can_click_app")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'if_can_click_app' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("if_can_click_app") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'if_can_click_app' in existing Realm file.");
        }
        // Primitive fields must not be nullable in the file, because a boolean getter has no way
        // to return null. A nullable if_can_click_app column fails here.
        if (table.isColumnNullable(columnInfo.if_can_click_appIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'if_can_click_app' does support null values in the existing Realm file. Use corresponding boxed type for field 'if_can_click_app' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("click_app_error_msg")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'click_app_error_msg' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("click_app_error_msg") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'click_app_error_msg' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.click_app_error_msgIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'click_app_error_msg' is required. Either set @Required to field 'click_app_error_msg' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("model_type_name")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'model_type_name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("model_type_name") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'model_type_name' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.model_type_nameIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'model_type_name' is required. Either set @Required to field 'model_type_name' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("system_type")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'system_type' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("system_type") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'system_type' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.system_typeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'system_type' is required. Either set @Required to field 'system_type' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("data_id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'data_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("data_id") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'data_id' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.data_idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'data_id' is required. Either set @Required to field 'data_id' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("view_level")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'view_level' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("view_level") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'view_level' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.view_levelIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'view_level' is required. Either set @Required to field 'view_level' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("detail_url")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'detail_url' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("detail_url") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'detail_url' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.detail_urlIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'detail_url' is required. Either set @Required to field 'detail_url' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("sort_order")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'sort_order' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("sort_order") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'sort_order' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.sort_orderIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'sort_order' is required. Either set @Required to field 'sort_order' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("last_modify_date")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'last_modify_date' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("last_modify_date") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'last_modify_date' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.last_modify_dateIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'last_modify_date' is required. Either set @Required to field 'last_modify_date' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("object_key")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'object_key' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("object_key") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'object_key' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.object_keyIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'object_key' is required. Either set @Required to field 'object_key' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("view_key")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'view_key' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("view_key") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'view_key' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.view_keyIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'view_key' is required. Either set @Required to field 'view_key' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("root_view_key")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'root_view_key' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("root_view_key") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'root_view_key' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.root_view_keyIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'root_view_key' is required. Either set @Required to field 'root_view_key' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("view_type")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'view_type' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // INTEGER is the one stored type for int and long fields alike. The int-versus-long
        // distinction appears only in the error text, so an int field and a long field pass the
        // same check.
        if (columnTypes.get("view_type") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'view_type' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.view_typeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'view_type' does support null values in the existing Realm file. Use corresponding boxed type for field 'view_type' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("title")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'title' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("title") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'title' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.titleIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'title' is required. Either set @Required to field 'title' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("drawableResId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'drawableResId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("drawableResId") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'drawableResId' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.drawableResIdIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'drawableResId' does support null values in the existing Realm file. Use corresponding boxed type for field 'drawableResId' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("img")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'img' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("img") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'img' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.imgIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'img' is required. Either set @Required to field 'img' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("type")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'type' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("type") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'type' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.typeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'type' does support null values in the existing Realm file. Use corresponding boxed type for field 'type' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("num")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'num' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("num") != RealmFieldType.INTEGER) {
            // Same INTEGER requirement as view_type. Only the word long in the message differs.
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'num' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.numIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'num' does support null values in the existing Realm file. Use corresponding boxed type for field 'num' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        // Reached only when all 30 fields have passed every check. The returned info carries the
        // column indexes the accessors will use for this table.
        return columnInfo;
    }

    /**
     * Must match the literal used in initTable and validateTable; the three copies are kept
     * separately and have to change together.
     */
    public static String getTableName() {
        return "class_NewApplicationModel";
    }

    /**
     * Returns the shared unmodifiable list itself, not a copy; its order matches the column order
     * initTable creates.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Writes one JSON object into the realm. With update true and a non-null id matching an
     * existing row, that row is overwritten in place; otherwise a new row is created. Keys absent
     * from the JSON leave the row's current or initial values alone. JSON null clears String
     * fields other than id and is rejected with IllegalArgumentException for id and every
     * primitive field. Keys that name no field are ignored.
     */
    @SuppressWarnings("cast")
    public static NewApplicationModel createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Starts null so the creation branch below runs when update is false or no row matched.
        NewApplicationModel obj = null;
        if (update) {
            Table table = realm.getTable(NewApplicationModel.class);
            long pkColumnIndex = table.getPrimaryKey();
            // A missing or null id cannot match any row, so the lookup is skipped and a new object
            // is created below.
            if (!json.isNull("id")) {
                // findFirstString returns -1 when no row holds that id. With rows "a" and "b"
                // stored, looking up "c" yields -1, obj stays null, and creation follows.
                long rowIndex = table.findFirstString(pkColumnIndex, json.getString("id"));
                if (rowIndex != -1L) {
                    // Wraps the found row in a new proxy instead of creating a row, so the setters
                    // below overwrite that row in place.
                    obj = new NewApplicationModelRealmProxy(realm.schema.getColumnInfo(NewApplicationModel.class));
                    obj.realm = realm;
                    obj.row = table.getUncheckedRow(rowIndex);
                }
            }
        }
        if (obj == null) {
            // There are three creation paths. An id with a value becomes the primary key, an id
            // given as JSON null passes null to createObject, and an absent id creates the object
            // without a key argument.
            if (json.has("id")) {
                if (json.isNull("id")) {
                    obj = (NewApplicationModel) realm.createObject(NewApplicationModel.class, null);
                } else {
                    obj = (NewApplicationModel) realm.createObject(NewApplicationModel.class, json.getString("id"));
                }
            } else {
                obj = (NewApplicationModel) realm.createObject(NewApplicationModel.class);
            }
        }
        // On the update path this writes back the same id the row was found by, so the primary key
        // does not change.
        if (json.has("id")) {
            if (json.isNull("id")) {
                // This runs after the creation step above, so for a JSON null id createObject has
                // already been called with null before this exception is raised.
                throw new IllegalArgumentException("Trying to set non-nullable field id to null.");
            } else {
                obj.setId((String) json.getString("id"));
            }
        }
        if (json.has("company_id")) {
            if (json.isNull("company_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field company_id to null.");
            } else {
                // JSONObject.getLong throws JSONException when the value cannot be read as a
                // number, which this method declares in its throws clause.
                obj.setCompany_id((long) json.getLong("company_id"));
            }
        }
        if (json.has("application_id")) {
            if (json.isNull("application_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field application_id to null.");
            } else {
                // getInt narrows the JSON number to int; the int setter then widens it back to
                // long for storage.
                obj.setApplication_id((int) json.getInt("application_id"));
            }
        }
        if (json.has("name")) {
            if (json.isNull("name")) {
                // An explicit JSON null clears the stored value. Only an absent key leaves the
                // current value in place.
                obj.setName(null);
            } else {
                obj.setName((String) json.getString("name"));
            }
        }
        if (json.has("app_version")) {
            if (json.isNull("app_version")) {
                obj.setApp_version(null);
            } else {
                obj.setApp_version((String) json.getString("app_version"));
            }
        }
        if (json.has("down_mix_app_url")) {
            if (json.isNull("down_mix_app_url")) {
                obj.setDown_mix_app_url(null);
            } else {
                obj.setDown_mix_app_url((String) json.getString("down_mix_app_url"));
            }
        }
        if (json.has("classX")) {
            if (json.isNull("classX")) {
                obj.setClassX(null);
            } else {
                obj.setClassX((String) json.getString("classX"));
            }
        }
        if (json.has("model")) {
            if (json.isNull("model")) {
                obj.setModel(null);
            } else {
                obj.setModel((String) json.getString("model"));
            }
        }
        if (json.has("is_my_app")) {
            if (json.isNull("is_my_app")) {
                obj.setIs_my_app(null);
            } else {
                obj.setIs_my_app((String) json.getString("is_my_app"));
            }
        }
        if (json.has("url")) {
            if (json.isNull("url")) {
                obj.setUrl(null);
            } else {
                obj.setUrl((String) json.getString("url"));
            }
        }
        if (json.has("logo")) {
            if (json.isNull("logo")) {
                obj.setLogo(null);
            } else {
                obj.setLogo((String) json.getString("logo"));
            }
        }
        if (json.has("model_type")) {
            if (json.isNull("model_type")) {
                obj.setModel_type(null);
            } else {
                obj.setModel_type((String) json.getString("model_type"));
            }
        }
        if (json.has("if_can_click_app")) {
            if (json.isNull("if_can_click_app")) {
                throw new IllegalArgumentException("Trying to set non-nullable field if_can_click_app to null.");
            } else {
                // getBoolean raises JSONException for a value that cannot be read as a boolean, so
                // a malformed flag stops the import midway.
                obj.setIf_can_click_app((boolean) json.getBoolean("if_can_click_app"));
            }
        }
        if (json.has("click_app_error_msg")) {
            if (json.isNull("click_app_error_msg")) {
                obj.setClick_app_error_msg(null);
            } else {
                obj.setClick_app_error_msg((String) json.getString("click_app_error_msg"));
            }
        }
        if (json.has("model_type_name")) {
            if (json.isNull("model_type_name")) {
                obj.setModel_type_name(null);
            } else {
                obj.setModel_type_name((String) json.getString("model_type_name"));
            }
        }
        if (json.has("system_type")) {
            if (json.isNull("system_type")) {
                obj.setSystem_type(null);
            } else {
                obj.setSystem_type((String) json.getString("system_type"));
            }
        }
        if (json.has("data_id")) {
            if (json.isNull("data_id")) {
                obj.setData_id(null);
            } else {
                obj.setData_id((String) json.getString("data_id"));
            }
        }
        if (json.has("view_level")) {
            if (json.isNull("view_level")) {
                obj.setView_level(null);
            } else {
                obj.setView_level((String) json.getString("view_level"));
            }
        }
        if (json.has("detail_url")) {
            if (json.isNull("detail_url")) {
                obj.setDetail_url(null);
            } else {
                obj.setDetail_url((String) json.getString("detail_url"));
            }
        }
        if (json.has("sort_order")) {
            if (json.isNull("sort_order")) {
                obj.setSort_order(null);
            } else {
                obj.setSort_order((String) json.getString("sort_order"));
            }
        }
        if (json.has("last_modify_date")) {
            if (json.isNull("last_modify_date")) {
                obj.setLast_modify_date(null);
            } else {
                obj.setLast_modify_date((String) json.getString("last_modify_date"));
            }
        }
        if (json.has("object_key")) {
            if (json.isNull("object_key")) {
                obj.setObject_key(null);
            } else {
                obj.setObject_key((String) json.getString("object_key"));
            }
        }
        if (json.has("view_key")) {
            if (json.isNull("view_key")) {
                obj.setView_key(null);
            } else {
                obj.setView_key((String) json.getString("view_key"));
            }
        }
        if (json.has("root_view_key")) {
            if (json.isNull("root_view_key")) {
                obj.setRoot_view_key(null);
            } else {
                obj.setRoot_view_key((String) json.getString("root_view_key"));
            }
        }
        if (json.has("view_type")) {
            if (json.isNull("view_type")) {
                // view_type, drawableResId, type and num are all primitive, so a JSON null for any
                // of them throws instead of storing zero.
                throw new IllegalArgumentException("Trying to set non-nullable field view_type to null.");
            } else {
                obj.setView_type((int) json.getInt("view_type"));
            }
        }
        if (json.has("title")) {
            if (json.isNull("title")) {
                obj.setTitle(null);
            } else {
                obj.setTitle((String) json.getString("title"));
            }
        }
        if (json.has("drawableResId")) {
            if (json.isNull("drawableResId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field drawableResId to null.");
            } else {
                obj.setDrawableResId((int) json.getInt("drawableResId"));
            }
        }
        if (json.has("img")) {
            if (json.isNull("img")) {
                obj.setImg(null);
            } else {
                obj.setImg((String) json.getString("img"));
            }
        }
        if (json.has("type")) {
            if (json.isNull("type")) {
                throw new IllegalArgumentException("Trying to set non-nullable field type to null.");
            } else {
                obj.setType((int) json.getInt("type"));
            }
        }
        if (json.has("num")) {
            if (json.isNull("num")) {
                throw new IllegalArgumentException("Trying to set non-nullable field num to null.");
            } else {
                obj.setNum((long) json.getLong("num"));
            }
        }
        // The returned object is the managed one backed by the found or created row, not a plain
        // copy.
        return obj;
    }

    /**
     * Streams one JSON object from the reader into a newly created row. Unlike the JSONObject
     * variant, it never looks up an existing row and creates the object without a primary-key
     * argument, setting id only when that key arrives. Keys are applied in the order they appear,
     * so a repeated key's later value wins, and unknown keys are skipped.
     */
    @SuppressWarnings("cast")
    public static NewApplicationModel createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Created before the reader is touched, so a malformed stream or a rejected null still
        // leaves this object created.
        NewApplicationModel obj = realm.createObject(NewApplicationModel.class);
        // The reader must be positioned at the start of an object. beginObject consumes the
        // opening brace, and endObject below consumes the closing one.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // peek tests for null without consuming it. skipValue then consumes the null
                // token, keeping the reader aligned, before the exception is thrown.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field id to null.");
                } else {
                    obj.setId((String) reader.nextString());
                }
            } else if (name.equals("company_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field company_id to null.");
                } else {
                    // nextLong throws when the token cannot be read as a long, for example a
                    // fractional 1.5, and that exception leaves the loop.
                    obj.setCompany_id((long) reader.nextLong());
                }
            } else if (name.equals("application_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field application_id to null.");
                } else {
                    obj.setApplication_id((int) reader.nextInt());
                }
            } else if (name.equals("name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // The null token is consumed first, then the field is cleared, matching the
                    // JSONObject path's handling of null.
                    obj.setName(null);
                } else {
                    obj.setName((String) reader.nextString());
                }
            } else if (name.equals("app_version")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setApp_version(null);
                } else {
                    obj.setApp_version((String) reader.nextString());
                }
            } else if (name.equals("down_mix_app_url")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setDown_mix_app_url(null);
                } else {
                    obj.setDown_mix_app_url((String) reader.nextString());
                }
            } else if (name.equals("classX")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setClassX(null);
                } else {
                    obj.setClassX((String) reader.nextString());
                }
            } else if (name.equals("model")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setModel(null);
                } else {
                    obj.setModel((String) reader.nextString());
                }
            } else if (name.equals("is_my_app")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setIs_my_app(null);
                } else {
                    obj.setIs_my_app((String) reader.nextString());
                }
            } else if (name.equals("url")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setUrl(null);
                } else {
                    obj.setUrl((String) reader.nextString());
                }
            } else if (name.equals("logo")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setLogo(null);
                } else {
                    obj.setLogo((String) reader.nextString());
                }
            } else if (name.equals("model_type")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setModel_type(null);
                } else {
                    obj.setModel_type((String) reader.nextString());
                }
            } else if (name.equals("if_can_click_app")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field if_can_click_app to null.");
                } else {
                    // nextBoolean expects a true or false token and throws for anything else.
                    obj.setIf_can_click_app((boolean) reader.nextBoolean());
                }
            } else if (name.equals("click_app_error_msg")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setClick_app_error_msg(null);
                } else {
                    obj.setClick_app_error_msg((String) reader.nextString());
                }
            } else if (name.equals("model_type_name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setModel_type_name(null);
                } else {
                    obj.setModel_type_name((String) reader.nextString());
                }
            } else if (name.equals("system_type")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setSystem_type(null);
                } else {
                    obj.setSystem_type((String) reader.nextString());
                }
            } else if (name.equals("data_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setData_id(null);
                } else {
                    obj.setData_id((String) reader.nextString());
                }
            } else if (name.equals("view_level")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setView_level(null);
                } else {
                    obj.setView_level((String) reader.nextString());
                }
            } else if (name.equals("detail_url")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setDetail_url(null);
                } else {
                    obj.setDetail_url((String) reader.nextString());
                }
            } else if (name.equals("sort_order")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setSort_order(null);
                } else {
                    obj.setSort_order((String) reader.nextString());
                }
            } else if (name.equals("last_modify_date")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setLast_modify_date(null);
                } else {
                    obj.setLast_modify_date((String) reader.nextString());
                }
            } else if (name.equals("object_key")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setObject_key(null);
                } else {
                    obj.setObject_key((String) reader.nextString());
                }
            } else if (name.equals("view_key")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setView_key(null);
                } else {
                    obj.setView_key((String) reader.nextString());
                }
            } else if (name.equals("root_view_key")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setRoot_view_key(null);
                } else {
                    obj.setRoot_view_key((String) reader.nextString());
                }
            } else if (name.equals("view_type")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field view_type to null.");
                } else {
                    obj.setView_type((int) reader.nextInt());
                }
            } else if (name.equals("title")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setTitle(null);
                } else {
                    obj.setTitle((String) reader.nextString());
                }
            } else if (name.equals("drawableResId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field drawableResId to null.");
                } else {
                    obj.setDrawableResId((int) reader.nextInt());
                }
            } else if (name.equals("img")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setImg(null);
                } else {
                    obj.setImg((String) reader.nextString());
                }
            } else if (name.equals("type")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field type to null.");
                } else {
                    obj.setType((int) reader.nextInt());
                }
            } else if (name.equals("num")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field num to null.");
                } else {
                    obj.setNum((long) reader.nextLong());
                }
            } else {
                // Any name not listed above has its whole value skipped, including nested objects
                // or arrays, so the next loop pass starts on a name again.
                reader.skipValue();
            }
        }
        // Consumes the closing brace. It is reached only when every name in the object has been
        // handled without an exception.
        reader.endObject();
        return obj;
    }

    /**
     * Returns a managed object for the given instance. One already bound to a realm with the same
     * file path is returned as it is. Otherwise, when update is true, the row with the same id is
     * looked up and overwritten through update. In every other case copy creates a new row.
     */
    public static NewApplicationModel copyOrUpdate(Realm realm, NewApplicationModel object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        // The null test covers instances with no realm. Only objects already attached to a realm
        // with this file path short-circuit; an object from a different file is copied like a
        // plain one.
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        NewApplicationModel realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(NewApplicationModel.class);
            long pkColumnIndex = table.getPrimaryKey();
            // Update mode needs a key to search by, so a null id throws before any lookup.
            if (object.getId() == null) {
                throw new IllegalArgumentException("Primary key value must not be null.");
            }
            // Like the JSON update path, this returns -1 when no row has the id; for example, an
            // empty table always gives -1.
            long rowIndex = table.findFirstString(pkColumnIndex, object.getId());
            if (rowIndex != -1L) {
                realmObject = new NewApplicationModelRealmProxy(realm.schema.getColumnInfo(NewApplicationModel.class));
                realmObject.realm = realm;
                realmObject.row = table.getUncheckedRow(rowIndex);
                // Records the source object against its managed counterpart as soon as the row is
                // found, before any fields are overwritten.
                cache.put(object, (RealmObjectProxy) realmObject);
            } else {
                // No row has that id, so this falls back to creating one, as if update had been
                // false.
                canUpdate = false;
            }
        }

        // canUpdate is true here only when update was requested and a matching row was found.
        if (canUpdate) {
            return update(realm, realmObject, object, cache);
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a new row keyed by the source's id and copies all 30 values from the plain object
     * into it.
     */
    public static NewApplicationModel copy(Realm realm, NewApplicationModel newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        // The id is passed to createObject as the key value and is written again below with the
        // same value.
        NewApplicationModel realmObject = (NewApplicationModel) realm.createObject(NewApplicationModel.class, newObject.getId());
        // Cached before any fields are copied, mapping the source object to the new managed
        // object.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.setId(newObject.getId());
        realmObject.setCompany_id(newObject.getCompany_id());
        realmObject.setApplication_id(newObject.getApplication_id());
        realmObject.setName(newObject.getName());
        realmObject.setApp_version(newObject.getApp_version());
        realmObject.setDown_mix_app_url(newObject.getDown_mix_app_url());
        realmObject.setClassX(newObject.getClassX());
        realmObject.setModel(newObject.getModel());
        realmObject.setIs_my_app(newObject.getIs_my_app());
        realmObject.setUrl(newObject.getUrl());
        realmObject.setLogo(newObject.getLogo());
        realmObject.setModel_type(newObject.getModel_type());
        // Primitive values are copied directly. A plain object's unset boolean, int or long
        // arrives as Java's default false or 0.
        realmObject.setIf_can_click_app(newObject.isIf_can_click_app());
        realmObject.setClick_app_error_msg(newObject.getClick_app_error_msg());
        realmObject.setModel_type_name(newObject.getModel_type_name());
        realmObject.setSystem_type(newObject.getSystem_type());
        realmObject.setData_id(newObject.getData_id());
        realmObject.setView_level(newObject.getView_level());
        realmObject.setDetail_url(newObject.getDetail_url());
        realmObject.setSort_order(newObject.getSort_order());
        realmObject.setLast_modify_date(newObject.getLast_modify_date());
        realmObject.setObject_key(newObject.getObject_key());
        realmObject.setView_key(newObject.getView_key());
        realmObject.setRoot_view_key(newObject.getRoot_view_key());
        realmObject.setView_type(newObject.getView_type());
        realmObject.setTitle(newObject.getTitle());
        realmObject.setDrawableResId(newObject.getDrawableResId());
        realmObject.setImg(newObject.getImg());
        realmObject.setType(newObject.getType());
        realmObject.setNum(newObject.getNum());
        return realmObject;
    }

    /**
     * Builds a plain NewApplicationModel holding the managed object's current values, detached
     * from any realm. Returns null when realmObject is null or currentDepth exceeds maxDepth; with
     * maxDepth 0, a call at depth 0 copies, and a call at depth 1 returns null.
     */
    public static NewApplicationModel createDetachedCopy(NewApplicationModel realmObject, int currentDepth, int maxDepth, Map<RealmObject, CacheData<RealmObject>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache maps each managed source to its plain copy together with the smallest depth at
        // which it was copied.
        CacheData<NewApplicationModel> cachedObject = (CacheData) cache.get(realmObject);
        NewApplicationModel standaloneObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Suppose an object is first reached at depth 2, so the cache holds minDepth 2.
                // Reached again at depth 1, 1 < 2, so the same instance is refilled and minDepth
                // becomes 1. Reached later at depth 3, 3 >= 1, so the cached instance is returned
                // without copying again.
                return cachedObject.object;
            } else {
                // Keeps the same plain instance, so references already handed out stay valid, and
                // lowers minDepth before the fields are rewritten.
                standaloneObject = cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            // A new plain instance is cached at the current depth before its fields are filled.
            standaloneObject = new NewApplicationModel();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmObject>(currentDepth, standaloneObject));
        }
        // Each value is read through the managed getters, so each read runs the realm validity
        // check on the source.
        standaloneObject.setId(realmObject.getId());
        standaloneObject.setCompany_id(realmObject.getCompany_id());
        standaloneObject.setApplication_id(realmObject.getApplication_id());
        standaloneObject.setName(realmObject.getName());
        standaloneObject.setApp_version(realmObject.getApp_version());
        standaloneObject.setDown_mix_app_url(realmObject.getDown_mix_app_url());
        standaloneObject.setClassX(realmObject.getClassX());
        standaloneObject.setModel(realmObject.getModel());
        standaloneObject.setIs_my_app(realmObject.getIs_my_app());
        standaloneObject.setUrl(realmObject.getUrl());
        standaloneObject.setLogo(realmObject.getLogo());
        standaloneObject.setModel_type(realmObject.getModel_type());
        standaloneObject.setIf_can_click_app(realmObject.isIf_can_click_app());
        standaloneObject.setClick_app_error_msg(realmObject.getClick_app_error_msg());
        standaloneObject.setModel_type_name(realmObject.getModel_type_name());
        standaloneObject.setSystem_type(realmObject.getSystem_type());
        standaloneObject.setData_id(realmObject.getData_id());
        standaloneObject.setView_level(realmObject.getView_level());
        standaloneObject.setDetail_url(realmObject.getDetail_url());
        standaloneObject.setSort_order(realmObject.getSort_order());
        standaloneObject.setLast_modify_date(realmObject.getLast_modify_date());
        standaloneObject.setObject_key(realmObject.getObject_key());
        standaloneObject.setView_key(realmObject.getView_key());
        standaloneObject.setRoot_view_key(realmObject.getRoot_view_key());
        standaloneObject.setView_type(realmObject.getView_type());
        standaloneObject.setTitle(realmObject.getTitle());
        standaloneObject.setDrawableResId(realmObject.getDrawableResId());
        standaloneObject.setImg(realmObject.getImg());
        standaloneObject.setType(realmObject.getType());
        standaloneObject.setNum(realmObject.getNum());
        return standaloneObject;
    }

    /**
     * Overwrites every field of the managed object except id with the source's values. id is left
     * alone because it is the key the row was found by. Nulls in the source are written too: a
     * null name in the source clears the stored name.
     */
    static NewApplicationModel update(Realm realm, NewApplicationModel realmObject, NewApplicationModel newObject, Map<RealmObject, RealmObjectProxy> cache) {
        // Called from copyOrUpdate only after the row has been found, so realmObject is always a
        // proxy backed by a row here.
        realmObject.setCompany_id(newObject.getCompany_id());
        realmObject.setApplication_id(newObject.getApplication_id());
        realmObject.setName(newObject.getName());
        realmObject.setApp_version(newObject.getApp_version());
        realmObject.setDown_mix_app_url(newObject.getDown_mix_app_url());
        realmObject.setClassX(newObject.getClassX());
        realmObject.setModel(newObject.getModel());
        realmObject.setIs_my_app(newObject.getIs_my_app());
        realmObject.setUrl(newObject.getUrl());
        realmObject.setLogo(newObject.getLogo());
        realmObject.setModel_type(newObject.getModel_type());
        realmObject.setIf_can_click_app(newObject.isIf_can_click_app());
        realmObject.setClick_app_error_msg(newObject.getClick_app_error_msg());
        realmObject.setModel_type_name(newObject.getModel_type_name());
        realmObject.setSystem_type(newObject.getSystem_type());
        realmObject.setData_id(newObject.getData_id());
        realmObject.setView_level(newObject.getView_level());
        realmObject.setDetail_url(newObject.getDetail_url());
        realmObject.setSort_order(newObject.getSort_order());
        realmObject.setLast_modify_date(newObject.getLast_modify_date());
        realmObject.setObject_key(newObject.getObject_key());
        realmObject.setView_key(newObject.getView_key());
        realmObject.setRoot_view_key(newObject.getRoot_view_key());
        realmObject.setView_type(newObject.getView_type());
        realmObject.setTitle(newObject.getTitle());
        realmObject.setDrawableResId(newObject.getDrawableResId());
        realmObject.setImg(newObject.getImg());
        realmObject.setType(newObject.getType());
        realmObject.setNum(newObject.getNum());
        return realmObject;
    }

    /**
     * Builds text of the form NewApplicationModel = [{id:a},{company_id:3},...] with fields in
     * column order. An invalid object short-circuits to "Invalid object", so no getter runs on it.
     */
    @Override
    public String toString() {
        if (!isValid()) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("NewApplicationModel = [");
        stringBuilder.append("{id:");
        // A null String field is printed as the word null; id is non-nullable in the column, yet
        // the same guard is applied.
        stringBuilder.append(getId() != null ? getId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{company_id:");
        stringBuilder.append(getCompany_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{application_id:");
        stringBuilder.append(getApplication_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(getName() != null ? getName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{app_version:");
        stringBuilder.append(getApp_version() != null ? getApp_version() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{down_mix_app_url:");
        stringBuilder.append(getDown_mix_app_url() != null ? getDown_mix_app_url() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{classX:");
        stringBuilder.append(getClassX() != null ? getClassX() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{model:");
        stringBuilder.append(getModel() != null ? getModel() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{is_my_app:");
        stringBuilder.append(getIs_my_app() != null ? getIs_my_app() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{url:");
        stringBuilder.append(getUrl() != null ? getUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{logo:");
        stringBuilder.append(getLogo() != null ? getLogo() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{model_type:");
        stringBuilder.append(getModel_type() != null ? getModel_type() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{if_can_click_app:");
        // Primitive values are appended directly, because they can never be null.
        stringBuilder.append(isIf_can_click_app());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{click_app_error_msg:");
        stringBuilder.append(getClick_app_error_msg() != null ? getClick_app_error_msg() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{model_type_name:");
        stringBuilder.append(getModel_type_name() != null ? getModel_type_name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{system_type:");
        stringBuilder.append(getSystem_type() != null ? getSystem_type() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{data_id:");
        stringBuilder.append(getData_id() != null ? getData_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{view_level:");
        stringBuilder.append(getView_level() != null ? getView_level() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{detail_url:");
        stringBuilder.append(getDetail_url() != null ? getDetail_url() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sort_order:");
        stringBuilder.append(getSort_order() != null ? getSort_order() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{last_modify_date:");
        stringBuilder.append(getLast_modify_date() != null ? getLast_modify_date() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{object_key:");
        stringBuilder.append(getObject_key() != null ? getObject_key() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{view_key:");
        stringBuilder.append(getView_key() != null ? getView_key() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{root_view_key:");
        stringBuilder.append(getRoot_view_key() != null ? getRoot_view_key() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{view_type:");
        stringBuilder.append(getView_type());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{title:");
        stringBuilder.append(getTitle() != null ? getTitle() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{drawableResId:");
        stringBuilder.append(getDrawableResId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{img:");
        stringBuilder.append(getImg() != null ? getImg() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{type:");
        stringBuilder.append(getType());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{num:");
        stringBuilder.append(getNum());
        stringBuilder.append("}");
        // Closes the list; the last field has no trailing comma.
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Hashes where the row lives (realm file path, table name and row index), not its field
     * values, matching equals below. Two proxies built separately for the same row give the same
     * hash.
     */
    @Override
    public int hashCode() {
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        // Uses the usual 17 and 31 combination. For rowIndex 5, the last step adds (int)(5 ^ 0) =
        // 5.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // XOR of the high and low halves folds the 64-bit index into an int. For rowIndex
        // 4294967297, 4294967297 ^ 1 = 4294967296, and the cast to int gives 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when both are exactly this class and point at the same row index
     * of the same table in the same realm file. Field values are not compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses getClass rather than instanceof, so a plain NewApplicationModel never equals a
        // proxy, even with identical values.
        if (o == null || getClass() != o.getClass()) return false;
        NewApplicationModelRealmProxy aNewApplicationModel = (NewApplicationModelRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aNewApplicationModel.realm.getPath();
        // A null-safe comparison: two null paths count as equal, and a null path never equals a
        // non-null one.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aNewApplicationModel.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The row index is compared last, after path and table name have matched.
        if (row.getIndex() != aNewApplicationModel.row.getIndex()) return false;

        return true;
    }

}
