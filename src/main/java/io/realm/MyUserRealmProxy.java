/*
 * Binds the MyUser model to a Realm table of 41 columns: an indexed, non-null integer primary key
 * id, a company link to the MyCompany table, one double, four more integers, seven booleans and 27
 * nullable strings. initTable creates the table, first creating the MyCompany table if it is
 * absent. validateTable checks an existing file field by field and returns the indexes the
 * accessors read through. The JSON loaders, copyOrUpdate, copy and update turn outside data or
 * standalone objects into managed rows and pass the company link to MyCompanyRealmProxy.
 * createDetachedCopy does the reverse under a depth limit. equals and hashCode identify a proxy by
 * Realm path, table name and row index.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.jw.iworker.db.model.New.MyCompany;
import com.jw.iworker.db.model.New.MyUser;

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

public class MyUserRealmProxy extends MyUser
    implements RealmObjectProxy {

    /**
     * Caches the column index of each of the 41 fields, each resolved by field name from the table
     * passed in, so no accessor relies on the position a column has in the file.
     */
    static final class MyUserColumnInfo extends ColumnInfo {

        /**
         * Index of the integer primary key, column 0 in a table built by initTable.
         */
        public final long idIndex;
        public final long birthdateIndex;
        /**
         * Index of the link column, column 2 in a table from initTable, whose cells point at rows
         * of the MyCompany table.
         */
        public final long companyIndex;
        /**
         * Index of the only floating point column, accessed with getDouble and setDouble.
         */
        public final long created_atIndex;
        public final long data_idIndex;
        public final long departmentIndex;
        public final long descriptionIndex;
        public final long emailIndex;
        public final long employee_numberIndex;
        public final long ext_linker_idIndex;
        public final long ext_linker_nameIndex;
        public final long ext_viewerIndex;
        public final long firstLetterIndex;
        public final long first_charIndex;
        public final long full_charIndex;
        public final long fullnameIndex;
        public final long genderIndex;
        public final long hr_employee_typeIndex;
        public final long id_cardIndex;
        public final long init_image_urlIndex;
        /**
         * This index, the next five and verifiedIndex address the seven boolean columns, all of
         * them non-nullable.
         */
        public final long is_company_adminIndex;
        public final long is_email_bindIndex;
        public final long is_externalIndex;
        public final long is_mobile_bindIndex;
        public final long is_paidIndex;
        public final long is_vipIndex;
        public final long locationIndex;
        public final long mobilephoneIndex;
        public final long nameIndex;
        public final long object_keyIndex;
        /**
         * org_id, like id, data_id and ext_linker_id, is a non-null integer column read as a Java
         * long.
         */
        public final long org_idIndex;
        public final long phoneIndex;
        public final long positionIndex;
        public final long profile_image_urlIndex;
        public final long reportorIndex;
        public final long screen_nameIndex;
        /**
         * state is an integer column that the accessors expose as a Java int, so callers get only
         * its low 32 bits.
         */
        public final long stateIndex;
        public final long verifiedIndex;
        public final long view_keyIndex;
        public final long work_emailIndex;
        public final long work_mobileIndex;

        MyUserColumnInfo(String path, Table table) {
            // The map's initial capacity of 41 matches the field count. Each name is paired with
            // the index just resolved, and setIndicesMap receives the map only after all 41 pairs
            // are in.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(41);
            this.idIndex = getValidColumnIndex(path, table, "MyUser", "id");
            indicesMap.put("id", this.idIndex);

            this.birthdateIndex = getValidColumnIndex(path, table, "MyUser", "birthdate");
            indicesMap.put("birthdate", this.birthdateIndex);

            // The link column is resolved like any other column here; validateTable checks its
            // target table separately.
            this.companyIndex = getValidColumnIndex(path, table, "MyUser", "company");
            indicesMap.put("company", this.companyIndex);

            this.created_atIndex = getValidColumnIndex(path, table, "MyUser", "created_at");
            indicesMap.put("created_at", this.created_atIndex);

            this.data_idIndex = getValidColumnIndex(path, table, "MyUser", "data_id");
            indicesMap.put("data_id", this.data_idIndex);

            this.departmentIndex = getValidColumnIndex(path, table, "MyUser", "department");
            indicesMap.put("department", this.departmentIndex);

            this.descriptionIndex = getValidColumnIndex(path, table, "MyUser", "description");
            indicesMap.put("description", this.descriptionIndex);

            this.emailIndex = getValidColumnIndex(path, table, "MyUser", "email");
            indicesMap.put("email", this.emailIndex);

            this.employee_numberIndex = getValidColumnIndex(path, table, "MyUser", "employee_number");
            indicesMap.put("employee_number", this.employee_numberIndex);

            this.ext_linker_idIndex = getValidColumnIndex(path, table, "MyUser", "ext_linker_id");
            indicesMap.put("ext_linker_id", this.ext_linker_idIndex);

            this.ext_linker_nameIndex = getValidColumnIndex(path, table, "MyUser", "ext_linker_name");
            indicesMap.put("ext_linker_name", this.ext_linker_nameIndex);

            this.ext_viewerIndex = getValidColumnIndex(path, table, "MyUser", "ext_viewer");
            indicesMap.put("ext_viewer", this.ext_viewerIndex);

            this.firstLetterIndex = getValidColumnIndex(path, table, "MyUser", "firstLetter");
            indicesMap.put("firstLetter", this.firstLetterIndex);

            this.first_charIndex = getValidColumnIndex(path, table, "MyUser", "first_char");
            indicesMap.put("first_char", this.first_charIndex);

            this.full_charIndex = getValidColumnIndex(path, table, "MyUser", "full_char");
            indicesMap.put("full_char", this.full_charIndex);

            this.fullnameIndex = getValidColumnIndex(path, table, "MyUser", "fullname");
            indicesMap.put("fullname", this.fullnameIndex);

            this.genderIndex = getValidColumnIndex(path, table, "MyUser", "gender");
            indicesMap.put("gender", this.genderIndex);

            this.hr_employee_typeIndex = getValidColumnIndex(path, table, "MyUser", "hr_employee_type");
            indicesMap.put("hr_employee_type", this.hr_employee_typeIndex);

            this.id_cardIndex = getValidColumnIndex(path, table, "MyUser", "id_card");
            indicesMap.put("id_card", this.id_cardIndex);

            this.init_image_urlIndex = getValidColumnIndex(path, table, "MyUser", "init_image_url");
            indicesMap.put("init_image_url", this.init_image_urlIndex);

            this.is_company_adminIndex = getValidColumnIndex(path, table, "MyUser", "is_company_admin");
            indicesMap.put("is_company_admin", this.is_company_adminIndex);

            this.is_email_bindIndex = getValidColumnIndex(path, table, "MyUser", "is_email_bind");
            indicesMap.put("is_email_bind", this.is_email_bindIndex);

            this.is_externalIndex = getValidColumnIndex(path, table, "MyUser", "is_external");
            indicesMap.put("is_external", this.is_externalIndex);

            this.is_mobile_bindIndex = getValidColumnIndex(path, table, "MyUser", "is_mobile_bind");
            indicesMap.put("is_mobile_bind", this.is_mobile_bindIndex);

            this.is_paidIndex = getValidColumnIndex(path, table, "MyUser", "is_paid");
            indicesMap.put("is_paid", this.is_paidIndex);

            this.is_vipIndex = getValidColumnIndex(path, table, "MyUser", "is_vip");
            indicesMap.put("is_vip", this.is_vipIndex);

            this.locationIndex = getValidColumnIndex(path, table, "MyUser", "location");
            indicesMap.put("location", this.locationIndex);

            this.mobilephoneIndex = getValidColumnIndex(path, table, "MyUser", "mobilephone");
            indicesMap.put("mobilephone", this.mobilephoneIndex);

            this.nameIndex = getValidColumnIndex(path, table, "MyUser", "name");
            indicesMap.put("name", this.nameIndex);

            this.object_keyIndex = getValidColumnIndex(path, table, "MyUser", "object_key");
            indicesMap.put("object_key", this.object_keyIndex);

            this.org_idIndex = getValidColumnIndex(path, table, "MyUser", "org_id");
            indicesMap.put("org_id", this.org_idIndex);

            this.phoneIndex = getValidColumnIndex(path, table, "MyUser", "phone");
            indicesMap.put("phone", this.phoneIndex);

            this.positionIndex = getValidColumnIndex(path, table, "MyUser", "position");
            indicesMap.put("position", this.positionIndex);

            this.profile_image_urlIndex = getValidColumnIndex(path, table, "MyUser", "profile_image_url");
            indicesMap.put("profile_image_url", this.profile_image_urlIndex);

            this.reportorIndex = getValidColumnIndex(path, table, "MyUser", "reportor");
            indicesMap.put("reportor", this.reportorIndex);

            this.screen_nameIndex = getValidColumnIndex(path, table, "MyUser", "screen_name");
            indicesMap.put("screen_name", this.screen_nameIndex);

            this.stateIndex = getValidColumnIndex(path, table, "MyUser", "state");
            indicesMap.put("state", this.stateIndex);

            this.verifiedIndex = getValidColumnIndex(path, table, "MyUser", "verified");
            indicesMap.put("verified", this.verifiedIndex);

            this.view_keyIndex = getValidColumnIndex(path, table, "MyUser", "view_key");
            indicesMap.put("view_key", this.view_keyIndex);

            this.work_emailIndex = getValidColumnIndex(path, table, "MyUser", "work_email");
            indicesMap.put("work_email", this.work_emailIndex);

            this.work_mobileIndex = getValidColumnIndex(path, table, "MyUser", "work_mobile");
            indicesMap.put("work_mobile", this.work_mobileIndex);

            setIndicesMap(indicesMap);
        }
    }

    private final MyUserColumnInfo columnInfo;
    /**
     * Static list with one field name per column, in the order initTable adds them, returned by
     * getFieldNames.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("id");
        fieldNames.add("birthdate");
        fieldNames.add("company");
        fieldNames.add("created_at");
        fieldNames.add("data_id");
        fieldNames.add("department");
        fieldNames.add("description");
        fieldNames.add("email");
        fieldNames.add("employee_number");
        fieldNames.add("ext_linker_id");
        fieldNames.add("ext_linker_name");
        fieldNames.add("ext_viewer");
        fieldNames.add("firstLetter");
        fieldNames.add("first_char");
        fieldNames.add("full_char");
        fieldNames.add("fullname");
        fieldNames.add("gender");
        fieldNames.add("hr_employee_type");
        fieldNames.add("id_card");
        fieldNames.add("init_image_url");
        fieldNames.add("is_company_admin");
        fieldNames.add("is_email_bind");
        fieldNames.add("is_external");
        fieldNames.add("is_mobile_bind");
        fieldNames.add("is_paid");
        fieldNames.add("is_vip");
        fieldNames.add("location");
        fieldNames.add("mobilephone");
        fieldNames.add("name");
        fieldNames.add("object_key");
        fieldNames.add("org_id");
        fieldNames.add("phone");
        fieldNames.add("position");
        fieldNames.add("profile_image_url");
        fieldNames.add("reportor");
        fieldNames.add("screen_name");
        fieldNames.add("state");
        fieldNames.add("verified");
        fieldNames.add("view_key");
        fieldNames.add("work_email");
        fieldNames.add("work_mobile");
        // The unmodifiable wrapper keeps callers of getFieldNames from altering the one list that
        // every proxy of this class shares.
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Casts to MyUserColumnInfo, so only the info from validateTable for this class fits. A proxy
     * built here has no realm or row yet; callers such as createOrUpdateUsingJsonObject and
     * copyOrUpdate set both before any accessor is used.
     */
    MyUserRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (MyUserColumnInfo) columnInfo;
    }

    @SuppressWarnings("cast")
    public long getId() {
        // Every getter and setter in this class starts with checkIfValid, so an access through an
        // unusable Realm fails before the row is read or written.
        realm.checkIfValid();
        return (long) row.getLong(columnInfo.idIndex);
    }

    public void setId(long value) {
        realm.checkIfValid();
        // copy and the JSON loaders pass the same value the row was created or found with, so on
        // those paths the key is rewritten unchanged.
        row.setLong(columnInfo.idIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public String getBirthdate() {
        realm.checkIfValid();
        // birthdate is a nullable string column, index 1 in a table built by initTable. The getter
        // can return null, which toString prints as the text null.
        return (java.lang.String) row.getString(columnInfo.birthdateIndex);
    }

    public void setBirthdate(String value) {
        realm.checkIfValid();
        // A null argument clears the cell with setNull and never reaches setString. Each of the 27
        // string setters in this class uses the same split.
        if (value == null) {
            row.setNull(columnInfo.birthdateIndex);
            return;
        }
        row.setString(columnInfo.birthdateIndex, value);
    }

    @SuppressWarnings("cast")
    public MyCompany getCompany() {
        realm.checkIfValid();
        // A link cell with no target returns null here instead of being resolved.
        if (row.isNullLink(columnInfo.companyIndex)) {
            return null;
        }
        // row.getLink gives the row index of the linked MyCompany, and realm.get turns that index
        // into a MyCompany object of this same Realm.
        return realm.get(MyCompany.class, row.getLink(columnInfo.companyIndex));
    }

    public void setCompany(MyCompany value) {
        realm.checkIfValid();
        // Passing null only clears the link cell; the MyCompany row it pointed at stays in its
        // table.
        if (value == null) {
            row.nullifyLink(columnInfo.companyIndex);
            return;
        }
        // The link stores a row index, so only a valid managed object can be linked. A standalone
        // MyCompany fails here, which is why copy and update first pass it through
        // MyCompanyRealmProxy.copyOrUpdate.
        if (!value.isValid()) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        // Compared by reference, not by path, so an object from another Realm instance on the same
        // file is also rejected.
        if (value.realm != this.realm) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        // Stores the target's row index within the MyCompany table as the link.
        row.setLink(columnInfo.companyIndex, value.row.getIndex());
    }

    @SuppressWarnings("cast")
    public double getCreated_at() {
        realm.checkIfValid();
        // created_at is the only floating point column, index 3 from initTable, and non-nullable,
        // so the getter returns a plain double.
        return (double) row.getDouble(columnInfo.created_atIndex);
    }

    public void setCreated_at(double value) {
        realm.checkIfValid();
        // The double is stored unchanged, so a value such as 1.25 comes back exactly.
        row.setDouble(columnInfo.created_atIndex, value);
    }

    @SuppressWarnings("cast")
    public long getData_id() {
        realm.checkIfValid();
        // data_id is a non-null 64-bit integer at index 4 from initTable, and the full long range
        // passes through without narrowing.
        return (long) row.getLong(columnInfo.data_idIndex);
    }

    public void setData_id(long value) {
        realm.checkIfValid();
        row.setLong(columnInfo.data_idIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public String getDepartment() {
        realm.checkIfValid();
        // department: nullable string, index 5 in a table from initTable.
        return (java.lang.String) row.getString(columnInfo.departmentIndex);
    }

    public void setDepartment(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.departmentIndex);
            return;
        }
        row.setString(columnInfo.departmentIndex, value);
    }

    @SuppressWarnings("cast")
    public String getDescription() {
        realm.checkIfValid();
        // description: nullable string at index 6 from initTable; an empty string and null are
        // stored as different values.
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

    @SuppressWarnings("cast")
    public String getEmail() {
        realm.checkIfValid();
        // email: nullable string, index 7 from initTable. No format is checked on the way in.
        return (java.lang.String) row.getString(columnInfo.emailIndex);
    }

    public void setEmail(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.emailIndex);
            return;
        }
        row.setString(columnInfo.emailIndex, value);
    }

    @SuppressWarnings("cast")
    public String getEmployee_number() {
        realm.checkIfValid();
        // employee_number is held as text at index 8 from initTable, so leading zeros in a value
        // such as 007 are kept.
        return (java.lang.String) row.getString(columnInfo.employee_numberIndex);
    }

    public void setEmployee_number(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.employee_numberIndex);
            return;
        }
        row.setString(columnInfo.employee_numberIndex, value);
    }

    @SuppressWarnings("cast")
    public long getExt_linker_id() {
        realm.checkIfValid();
        // ext_linker_id is a non-null long at index 9 from initTable. Unlike the string columns it
        // cannot be cleared, only overwritten.
        return (long) row.getLong(columnInfo.ext_linker_idIndex);
    }

    public void setExt_linker_id(long value) {
        realm.checkIfValid();
        row.setLong(columnInfo.ext_linker_idIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public String getExt_linker_name() {
        realm.checkIfValid();
        // ext_linker_name: nullable string, index 10 from initTable.
        return (java.lang.String) row.getString(columnInfo.ext_linker_nameIndex);
    }

    public void setExt_linker_name(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.ext_linker_nameIndex);
            return;
        }
        row.setString(columnInfo.ext_linker_nameIndex, value);
    }

    @SuppressWarnings("cast")
    public String getExt_viewer() {
        realm.checkIfValid();
        // ext_viewer: nullable string at index 11 from initTable.
        return (java.lang.String) row.getString(columnInfo.ext_viewerIndex);
    }

    public void setExt_viewer(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.ext_viewerIndex);
            return;
        }
        row.setString(columnInfo.ext_viewerIndex, value);
    }

    @SuppressWarnings("cast")
    public String getFirstLetter() {
        realm.checkIfValid();
        // firstLetter is a full nullable string, not a char, at index 12 from initTable, so values
        // longer than one character are stored as given.
        return (java.lang.String) row.getString(columnInfo.firstLetterIndex);
    }

    public void setFirstLetter(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.firstLetterIndex);
            return;
        }
        row.setString(columnInfo.firstLetterIndex, value);
    }

    @SuppressWarnings("cast")
    public String getFirst_char() {
        realm.checkIfValid();
        // first_char, index 13 from initTable, is also a nullable string and not a char column.
        return (java.lang.String) row.getString(columnInfo.first_charIndex);
    }

    public void setFirst_char(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.first_charIndex);
            return;
        }
        row.setString(columnInfo.first_charIndex, value);
    }

    @SuppressWarnings("cast")
    public String getFull_char() {
        realm.checkIfValid();
        // full_char: nullable string, index 14 from initTable.
        return (java.lang.String) row.getString(columnInfo.full_charIndex);
    }

    public void setFull_char(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.full_charIndex);
            return;
        }
        row.setString(columnInfo.full_charIndex, value);
    }

    @SuppressWarnings("cast")
    public String getFullname() {
        realm.checkIfValid();
        // fullname: nullable string at index 15 from initTable. Values are not trimmed or changed
        // on the way in or out.
        return (java.lang.String) row.getString(columnInfo.fullnameIndex);
    }

    public void setFullname(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.fullnameIndex);
            return;
        }
        row.setString(columnInfo.fullnameIndex, value);
    }

    @SuppressWarnings("cast")
    public String getGender() {
        realm.checkIfValid();
        // gender is free text at index 16 from initTable; nothing here limits it to a fixed set of
        // values.
        return (java.lang.String) row.getString(columnInfo.genderIndex);
    }

    public void setGender(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.genderIndex);
            return;
        }
        row.setString(columnInfo.genderIndex, value);
    }

    @SuppressWarnings("cast")
    public String getHr_employee_type() {
        realm.checkIfValid();
        // hr_employee_type: nullable string, index 17 from initTable.
        return (java.lang.String) row.getString(columnInfo.hr_employee_typeIndex);
    }

    public void setHr_employee_type(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.hr_employee_typeIndex);
            return;
        }
        row.setString(columnInfo.hr_employee_typeIndex, value);
    }

    @SuppressWarnings("cast")
    public String getId_card() {
        realm.checkIfValid();
        // id_card: nullable string, index 18 from initTable.
        return (java.lang.String) row.getString(columnInfo.id_cardIndex);
    }

    public void setId_card(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.id_cardIndex);
            return;
        }
        row.setString(columnInfo.id_cardIndex, value);
    }

    @SuppressWarnings("cast")
    public String getInit_image_url() {
        realm.checkIfValid();
        // init_image_url: nullable string at index 19 from initTable, stored as plain text with no
        // format check.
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
    public boolean getIs_company_admin() {
        realm.checkIfValid();
        // is_company_admin starts the run of six boolean columns at indexes 20 to 25 from
        // initTable, none of which accepts null.
        return (boolean) row.getBoolean(columnInfo.is_company_adminIndex);
    }

    public void setIs_company_admin(boolean value) {
        realm.checkIfValid();
        // setBoolean stores the value as given. A Java boolean cannot carry null, which matches
        // the non-nullable column.
        row.setBoolean(columnInfo.is_company_adminIndex, value);
    }

    @SuppressWarnings("cast")
    public boolean getIs_email_bind() {
        realm.checkIfValid();
        // is_email_bind: non-null boolean, index 21 from initTable.
        return (boolean) row.getBoolean(columnInfo.is_email_bindIndex);
    }

    public void setIs_email_bind(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.is_email_bindIndex, value);
    }

    @SuppressWarnings("cast")
    public boolean getIs_external() {
        realm.checkIfValid();
        // is_external: non-null boolean, index 22 from initTable.
        return (boolean) row.getBoolean(columnInfo.is_externalIndex);
    }

    public void setIs_external(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.is_externalIndex, value);
    }

    @SuppressWarnings("cast")
    public boolean getIs_mobile_bind() {
        realm.checkIfValid();
        // is_mobile_bind: non-null boolean, index 23 from initTable.
        return (boolean) row.getBoolean(columnInfo.is_mobile_bindIndex);
    }

    public void setIs_mobile_bind(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.is_mobile_bindIndex, value);
    }

    @SuppressWarnings("cast")
    public boolean getIs_paid() {
        realm.checkIfValid();
        // is_paid: non-null boolean, index 24 from initTable.
        return (boolean) row.getBoolean(columnInfo.is_paidIndex);
    }

    public void setIs_paid(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.is_paidIndex, value);
    }

    @SuppressWarnings("cast")
    public boolean getIs_vip() {
        realm.checkIfValid();
        // is_vip: non-null boolean at index 25 from initTable, the last of the is_ run.
        return (boolean) row.getBoolean(columnInfo.is_vipIndex);
    }

    public void setIs_vip(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.is_vipIndex, value);
    }

    @SuppressWarnings("cast")
    public String getLocation() {
        realm.checkIfValid();
        // location is plain nullable text at index 26 from initTable, and nothing here parses it.
        return (java.lang.String) row.getString(columnInfo.locationIndex);
    }

    public void setLocation(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.locationIndex);
            return;
        }
        row.setString(columnInfo.locationIndex, value);
    }

    @SuppressWarnings("cast")
    public String getMobilephone() {
        realm.checkIfValid();
        // mobilephone is stored as text at index 27 from initTable, so a leading plus or leading
        // zeros are kept.
        return (java.lang.String) row.getString(columnInfo.mobilephoneIndex);
    }

    public void setMobilephone(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.mobilephoneIndex);
            return;
        }
        row.setString(columnInfo.mobilephoneIndex, value);
    }

    @SuppressWarnings("cast")
    public String getName() {
        realm.checkIfValid();
        // name: nullable string at index 28 from initTable, a separate column from fullname and
        // screen_name.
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
    public String getObject_key() {
        realm.checkIfValid();
        // object_key: nullable string, index 29 from initTable.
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
    public long getOrg_id() {
        realm.checkIfValid();
        // org_id: non-null long at index 30 from initTable, returned without narrowing.
        return (long) row.getLong(columnInfo.org_idIndex);
    }

    public void setOrg_id(long value) {
        realm.checkIfValid();
        row.setLong(columnInfo.org_idIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public String getPhone() {
        realm.checkIfValid();
        // phone: nullable string, index 31 from initTable.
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
        // position: nullable string, index 32 from initTable.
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

    @SuppressWarnings("cast")
    public String getProfile_image_url() {
        realm.checkIfValid();
        // profile_image_url: nullable string, index 33 from initTable.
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
    public String getReportor() {
        realm.checkIfValid();
        // reportor is stored as a nullable string at index 34 from initTable, not as a link to
        // another MyUser row.
        return (java.lang.String) row.getString(columnInfo.reportorIndex);
    }

    public void setReportor(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.reportorIndex);
            return;
        }
        row.setString(columnInfo.reportorIndex, value);
    }

    @SuppressWarnings("cast")
    public String getScreen_name() {
        realm.checkIfValid();
        // screen_name: nullable string, index 35 from initTable.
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

    @SuppressWarnings("cast")
    public int getState() {
        realm.checkIfValid();
        // state is stored as a 64-bit integer and cast to int on the way out, so a stored
        // 4294967298 (0x100000002) comes back as 2.
        return (int) row.getLong(columnInfo.stateIndex);
    }

    public void setState(int value) {
        realm.checkIfValid();
        // Widening int to long loses nothing, so any value written through this setter reads back
        // equal.
        row.setLong(columnInfo.stateIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public boolean getVerified() {
        realm.checkIfValid();
        // verified is the seventh boolean column, at index 37 from initTable and outside the is_
        // run.
        return (boolean) row.getBoolean(columnInfo.verifiedIndex);
    }

    public void setVerified(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.verifiedIndex, value);
    }

    @SuppressWarnings("cast")
    public String getView_key() {
        realm.checkIfValid();
        // view_key: nullable string, index 38 from initTable.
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
    public String getWork_email() {
        realm.checkIfValid();
        // work_email: nullable string, index 39 from initTable.
        return (java.lang.String) row.getString(columnInfo.work_emailIndex);
    }

    public void setWork_email(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.work_emailIndex);
            return;
        }
        row.setString(columnInfo.work_emailIndex, value);
    }

    @SuppressWarnings("cast")
    public String getWork_mobile() {
        realm.checkIfValid();
        // work_mobile is the last column, index 40 in a table built by initTable.
        return (java.lang.String) row.getString(columnInfo.work_mobileIndex);
    }

    public void setWork_mobile(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.work_mobileIndex);
            return;
        }
        row.setString(columnInfo.work_mobileIndex, value);
    }

    public static Table initTable(ImplicitTransaction transaction) {
        // Only a missing table is built. An existing table is returned as found, and its columns
        // are not checked here; validateTable does that.
        if (!transaction.hasTable("class_MyUser")) {
            Table table = transaction.getTable("class_MyUser");
            // Columns are added in FIELD_NAMES order, so a new table runs from id at 0 to
            // work_mobile at 40. The boolean argument sets nullability: false for id and the other
            // primitives, true for every string.
            table.addColumn(RealmFieldType.INTEGER, "id", false);
            table.addColumn(RealmFieldType.STRING, "birthdate", true);
            // The MyCompany table must exist before a link column can point at it, so
            // MyCompanyRealmProxy.initTable creates it first when it is absent.
            if (!transaction.hasTable("class_MyCompany")) {
                MyCompanyRealmProxy.initTable(transaction);
            }
            // The link column comes third, after id and birthdate, which gives it index 2 in a new
            // table.
            table.addColumnLink(RealmFieldType.OBJECT, "company", transaction.getTable("class_MyCompany"));
            table.addColumn(RealmFieldType.DOUBLE, "created_at", false);
            table.addColumn(RealmFieldType.INTEGER, "data_id", false);
            table.addColumn(RealmFieldType.STRING, "department", true);
            table.addColumn(RealmFieldType.STRING, "description", true);
            table.addColumn(RealmFieldType.STRING, "email", true);
            table.addColumn(RealmFieldType.STRING, "employee_number", true);
            table.addColumn(RealmFieldType.INTEGER, "ext_linker_id", false);
            table.addColumn(RealmFieldType.STRING, "ext_linker_name", true);
            table.addColumn(RealmFieldType.STRING, "ext_viewer", true);
            table.addColumn(RealmFieldType.STRING, "firstLetter", true);
            table.addColumn(RealmFieldType.STRING, "first_char", true);
            table.addColumn(RealmFieldType.STRING, "full_char", true);
            table.addColumn(RealmFieldType.STRING, "fullname", true);
            table.addColumn(RealmFieldType.STRING, "gender", true);
            table.addColumn(RealmFieldType.STRING, "hr_employee_type", true);
            table.addColumn(RealmFieldType.STRING, "id_card", true);
            table.addColumn(RealmFieldType.STRING, "init_image_url", true);
            // The six is_ booleans are added together at indexes 20 to 25, all non-nullable.
            table.addColumn(RealmFieldType.BOOLEAN, "is_company_admin", false);
            table.addColumn(RealmFieldType.BOOLEAN, "is_email_bind", false);
            table.addColumn(RealmFieldType.BOOLEAN, "is_external", false);
            table.addColumn(RealmFieldType.BOOLEAN, "is_mobile_bind", false);
            table.addColumn(RealmFieldType.BOOLEAN, "is_paid", false);
            table.addColumn(RealmFieldType.BOOLEAN, "is_vip", false);
            table.addColumn(RealmFieldType.STRING, "location", true);
            table.addColumn(RealmFieldType.STRING, "mobilephone", true);
            table.addColumn(RealmFieldType.STRING, "name", true);
            table.addColumn(RealmFieldType.STRING, "object_key", true);
            table.addColumn(RealmFieldType.INTEGER, "org_id", false);
            table.addColumn(RealmFieldType.STRING, "phone", true);
            table.addColumn(RealmFieldType.STRING, "position", true);
            table.addColumn(RealmFieldType.STRING, "profile_image_url", true);
            table.addColumn(RealmFieldType.STRING, "reportor", true);
            table.addColumn(RealmFieldType.STRING, "screen_name", true);
            // state goes in as an INTEGER column even though the Java field is an int.
            table.addColumn(RealmFieldType.INTEGER, "state", false);
            table.addColumn(RealmFieldType.BOOLEAN, "verified", false);
            table.addColumn(RealmFieldType.STRING, "view_key", true);
            table.addColumn(RealmFieldType.STRING, "work_email", true);
            table.addColumn(RealmFieldType.STRING, "work_mobile", true);
            // The search index on id is added before setPrimaryKey, and validateTable later
            // insists on both.
            table.addSearchIndex(table.getColumnIndex("id"));
            table.setPrimaryKey("id");
            return table;
        }
        // Existing-table path: no columns are added here, even if some are missing.
        return transaction.getTable("class_MyUser");
    }

    public static MyUserColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_MyUser")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The MyUser class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_MyUser");
        // Exactly 41 columns are required, so an extra column fails here just like a missing one.
        if (table.getColumnCount() != 41) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 41 but was " + table.getColumnCount());
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Reads the name and type of all 41 columns into a map keyed by name, so the checks below
        // do not depend on column order.
        for (long i = 0; i < 41; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the per-field checks, which use its resolved indexes to test nullability
        // and the link target.
        final MyUserColumnInfo columnInfo = new MyUserColumnInfo(transaction.getPath(), table);

        // Each field goes through the same steps: key present, expected type, then expected
        // nullability. The first mismatch throws RealmMigrationNeededException with the file path
        // and a message naming the field.
        if (!columnTypes.containsKey("id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'id' in existing Realm file.");
        }
        // id is a Java long, so a nullable id column in the file is rejected.
        if (table.isColumnNullable(columnInfo.idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'id' does support null values in the existing Realm file. Use corresponding boxed type for field 'id' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        // getPrimaryKey must return the index of the id column itself; a file whose primary key is
        // on another column, or that has none, fails here.
        if (table.getPrimaryKey() != table.getColumnIndex("id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'id' in existing Realm file. Add @PrimaryKey.");
        }
        // id also needs a search index, and lacking one fails even when the primary key is right.
        if (!table.hasSearchIndex(table.getColumnIndex("id"))) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Index not defined for field 'id' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        // Strings follow the opposite nullability rule: the column must allow null, so a string
        // column marked required in the file fails.
        if (!columnTypes.containsKey("birthdate")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'birthdate' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("birthdate") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'birthdate' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.birthdateIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'birthdate' is required. Either set @Required to field 'birthdate' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        // The link column gets different checks: type OBJECT, the MyCompany table present, and a
        // link target with the same schema as that table.
        if (!columnTypes.containsKey("company")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'company'");
        }
        if (columnTypes.get("company") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'MyCompany' for field 'company'");
        }
        // The link cannot be valid at all unless the file holds the MyCompany table.
        if (!transaction.hasTable("class_MyCompany")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_MyCompany' for field 'company'");
        }
        Table table_company = transaction.getTable("class_MyCompany");
        // Compares, by schema, the table the link column actually targets with the MyCompany
        // table, so a link into a table with different columns fails.
        if (!table.getLinkTarget(columnInfo.companyIndex).hasSameSchema(table_company)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmObject for field 'company': '" + table.getLinkTarget(columnInfo.companyIndex).getName() + "' expected - was '" + table_company.getName() + "'");
        }
        // created_at must be a non-nullable DOUBLE column, the only floating point field.
        if (!columnTypes.containsKey("created_at")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'created_at' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("created_at") != RealmFieldType.DOUBLE) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'double' for field 'created_at' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.created_atIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'created_at' does support null values in the existing Realm file. Use corresponding boxed type for field 'created_at' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        // data_id needs a non-nullable INTEGER column, the same as id but without the key and
        // index requirements.
        if (!columnTypes.containsKey("data_id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'data_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("data_id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'data_id' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.data_idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'data_id' does support null values in the existing Realm file. Use corresponding boxed type for field 'data_id' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        // department and each string field after it repeat the three steps: present, STRING,
        // nullable.
        if (!columnTypes.containsKey("department")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'department' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("department") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'department' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.departmentIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'department' is required. Either set @Required to field 'department' or migrate using io.realm.internal.Table.convertColumnToNullable().");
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
        if (!columnTypes.containsKey("email")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'email' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("email") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'email' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.emailIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'email' is required. Either set @Required to field 'email' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("employee_number")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'employee_number' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("employee_number") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'employee_number' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.employee_numberIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'employee_number' is required. Either set @Required to field 'employee_number' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        // ext_linker_id, like data_id and org_id, must be a non-nullable INTEGER column.
        if (!columnTypes.containsKey("ext_linker_id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'ext_linker_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("ext_linker_id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'ext_linker_id' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.ext_linker_idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'ext_linker_id' does support null values in the existing Realm file. Use corresponding boxed type for field 'ext_linker_id' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("ext_linker_name")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'ext_linker_name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("ext_linker_name") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'ext_linker_name' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.ext_linker_nameIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'ext_linker_name' is required. Either set @Required to field 'ext_linker_name' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("ext_viewer")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'ext_viewer' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("ext_viewer") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'ext_viewer' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.ext_viewerIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'ext_viewer' is required. Either set @Required to field 'ext_viewer' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        // firstLetter is checked as STRING, not as a single-character type, which matches how the
        // accessors treat it.
        if (!columnTypes.containsKey("firstLetter")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'firstLetter' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("firstLetter") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'firstLetter' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.firstLetterIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'firstLetter' is required. Either set @Required to field 'firstLetter' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("first_char")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'first_char' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("first_char") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'first_char' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.first_charIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'first_char' is required. Either set @Required to field 'first_char' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("full_char")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'full_char' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("full_char") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'full_char' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.full_charIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'full_char' is required. Either set @Required to field 'full_char' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("fullname")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'fullname' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("fullname") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'fullname' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.fullnameIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'fullname' is required. Either set @Required to field 'fullname' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("gender")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'gender' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("gender") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'gender' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.genderIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'gender' is required. Either set @Required to field 'gender' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("hr_employee_type")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'hr_employee_type' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("hr_employee_type") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'hr_employee_type' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.hr_employee_typeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'hr_employee_type' is required. Either set @Required to field 'hr_employee_type' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("id_card")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'id_card' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("id_card") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'id_card' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.id_cardIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'id_card' is required. Either set @Required to field 'id_card' or migrate using io.realm.internal.Table.convertColumnToNullable().");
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
        // The six is_ booleans and verified each need a BOOLEAN column that does not accept null,
        // matching their Java boolean fields.
        if (!columnTypes.containsKey("is_company_admin")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'is_company_admin' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("is_company_admin") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'is_company_admin' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.is_company_adminIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'is_company_admin' does support null values in the existing Realm file. Use corresponding boxed type for field 'is_company_admin' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("is_email_bind")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'is_email_bind' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("is_email_bind") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'is_email_bind' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.is_email_bindIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'is_email_bind' does support null values in the existing Realm file. Use corresponding boxed type for field 'is_email_bind' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("is_external")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'is_external' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("is_external") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'is_external' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.is_externalIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'is_external' does support null values in the existing Realm file. Use corresponding boxed type for field 'is_external' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("is_mobile_bind")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'is_mobile_bind' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("is_mobile_bind") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'is_mobile_bind' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.is_mobile_bindIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'is_mobile_bind' does support null values in the existing Realm file. Use corresponding boxed type for field 'is_mobile_bind' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("is_paid")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'is_paid' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("is_paid") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'is_paid' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.is_paidIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'is_paid' does support null values in the existing Realm file. Use corresponding boxed type for field 'is_paid' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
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
        // location is the first of the second run of string fields, each required to be a nullable
        // STRING column.
        if (!columnTypes.containsKey("location")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'location' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("location") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'location' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.locationIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'location' is required. Either set @Required to field 'location' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("mobilephone")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'mobilephone' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("mobilephone") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'mobilephone' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.mobilephoneIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'mobilephone' is required. Either set @Required to field 'mobilephone' or migrate using io.realm.internal.Table.convertColumnToNullable().");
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
        if (!columnTypes.containsKey("object_key")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'object_key' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("object_key") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'object_key' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.object_keyIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'object_key' is required. Either set @Required to field 'object_key' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        // org_id needs a non-nullable INTEGER column, like the other long fields.
        if (!columnTypes.containsKey("org_id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'org_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("org_id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'org_id' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.org_idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'org_id' does support null values in the existing Realm file. Use corresponding boxed type for field 'org_id' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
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
        if (!columnTypes.containsKey("profile_image_url")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'profile_image_url' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("profile_image_url") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'profile_image_url' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.profile_image_urlIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'profile_image_url' is required. Either set @Required to field 'profile_image_url' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("reportor")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'reportor' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("reportor") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'reportor' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.reportorIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'reportor' is required. Either set @Required to field 'reportor' or migrate using io.realm.internal.Table.convertColumnToNullable().");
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
        // state must be an INTEGER column; the check covers the column type, not its width.
        if (!columnTypes.containsKey("state")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'state' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("state") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'state' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.stateIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'state' does support null values in the existing Realm file. Use corresponding boxed type for field 'state' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        // verified is validated apart from the is_ run but under the same non-nullable BOOLEAN
        // rule.
        if (!columnTypes.containsKey("verified")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'verified' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("verified") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'verified' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.verifiedIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'verified' does support null values in the existing Realm file. Use corresponding boxed type for field 'verified' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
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
        if (!columnTypes.containsKey("work_email")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'work_email' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("work_email") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'work_email' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.work_emailIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'work_email' is required. Either set @Required to field 'work_email' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("work_mobile")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'work_mobile' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("work_mobile") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'work_mobile' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.work_mobileIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'work_mobile' is required. Either set @Required to field 'work_mobile' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        // Reached only after all 41 fields pass; the returned info is what the proxy constructors
        // receive.
        return columnInfo;
    }

    public static String getTableName() {
        return "class_MyUser";
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Upserts one MyUser from a JSONObject. With update true and a matching id, the existing row
     * is rewritten; otherwise a new row is made. Only keys present in the JSON are written, and
     * company recurses into MyCompanyRealmProxy with the same update flag.
     */
    @SuppressWarnings("cast")
    public static MyUser createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        MyUser obj = null;
        if (update) {
            Table table = realm.getTable(MyUser.class);
            long pkColumnIndex = table.getPrimaryKey();
            // org.json's isNull is true for a JSON null and for a missing key, so JSON without an
            // id never searches and goes on to create a row.
            if (!json.isNull("id")) {
                long rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("id"));
                // findFirstLong returns -1 when no row holds this id. Only a hit is wrapped, in a
                // new proxy bound to this realm and the found row.
                if (rowIndex != -1L) {
                    obj = new MyUserRealmProxy(realm.schema.getColumnInfo(MyUser.class));
                    obj.realm = realm;
                    obj.row = table.getUncheckedRow(rowIndex);
                }
            }
        }
        // Reached when update is false or the lookup found no row. A numeric id becomes the new
        // row's primary key; without an id key the row is created with no key argument. Example:
        // update true and id 7 absent gives a new row keyed 7.
        if (obj == null) {
            if (json.has("id")) {
                if (json.isNull("id")) {
                    obj = (MyUser) realm.createObject(MyUser.class, null);
                } else {
                    obj = (MyUser) realm.createObject(MyUser.class, json.getLong("id"));
                }
            } else {
                obj = (MyUser) realm.createObject(MyUser.class);
            }
        }
        // Rewrites id with the value the row was found or created with.
        if (json.has("id")) {
            if (json.isNull("id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field id to null.");
            } else {
                obj.setId((long) json.getLong("id"));
            }
        }
        // A present string key is copied, and JSON null clears the column. An absent key leaves
        // the row as it was, which on an update keeps the stored value.
        if (json.has("birthdate")) {
            if (json.isNull("birthdate")) {
                obj.setBirthdate(null);
            } else {
                obj.setBirthdate((String) json.getString("birthdate"));
            }
        }
        // A nested company object is loaded into a MyCompany row first and only then linked. JSON
        // null clears the link without touching any MyCompany row.
        if (json.has("company")) {
            if (json.isNull("company")) {
                obj.setCompany(null);
            } else {
                // getJSONObject throws JSONException when company holds something other than an
                // object, such as a string.
                MyCompany companyObj = MyCompanyRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("company"), update);
                obj.setCompany(companyObj);
            }
        }
        // A non-nullable primitive rejects an explicit JSON null with IllegalArgumentException. By
        // then, the fields handled earlier in this method have already been written.
        if (json.has("created_at")) {
            if (json.isNull("created_at")) {
                throw new IllegalArgumentException("Trying to set non-nullable field created_at to null.");
            } else {
                // getDouble also accepts a numeric string, so "1.5" stores 1.5.
                obj.setCreated_at((double) json.getDouble("created_at"));
            }
        }
        if (json.has("data_id")) {
            if (json.isNull("data_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field data_id to null.");
            } else {
                // getLong truncates a fractional number, so 3.7 stores 3.
                obj.setData_id((long) json.getLong("data_id"));
            }
        }
        if (json.has("department")) {
            if (json.isNull("department")) {
                obj.setDepartment(null);
            } else {
                obj.setDepartment((String) json.getString("department"));
            }
        }
        if (json.has("description")) {
            if (json.isNull("description")) {
                obj.setDescription(null);
            } else {
                obj.setDescription((String) json.getString("description"));
            }
        }
        if (json.has("email")) {
            if (json.isNull("email")) {
                obj.setEmail(null);
            } else {
                obj.setEmail((String) json.getString("email"));
            }
        }
        if (json.has("employee_number")) {
            if (json.isNull("employee_number")) {
                obj.setEmployee_number(null);
            } else {
                obj.setEmployee_number((String) json.getString("employee_number"));
            }
        }
        // ext_linker_id follows the same rule as data_id: JSON null throws, and an absent key
        // leaves the value alone.
        if (json.has("ext_linker_id")) {
            if (json.isNull("ext_linker_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field ext_linker_id to null.");
            } else {
                obj.setExt_linker_id((long) json.getLong("ext_linker_id"));
            }
        }
        if (json.has("ext_linker_name")) {
            if (json.isNull("ext_linker_name")) {
                obj.setExt_linker_name(null);
            } else {
                obj.setExt_linker_name((String) json.getString("ext_linker_name"));
            }
        }
        if (json.has("ext_viewer")) {
            if (json.isNull("ext_viewer")) {
                obj.setExt_viewer(null);
            } else {
                obj.setExt_viewer((String) json.getString("ext_viewer"));
            }
        }
        if (json.has("firstLetter")) {
            if (json.isNull("firstLetter")) {
                obj.setFirstLetter(null);
            } else {
                obj.setFirstLetter((String) json.getString("firstLetter"));
            }
        }
        if (json.has("first_char")) {
            if (json.isNull("first_char")) {
                obj.setFirst_char(null);
            } else {
                obj.setFirst_char((String) json.getString("first_char"));
            }
        }
        if (json.has("full_char")) {
            if (json.isNull("full_char")) {
                obj.setFull_char(null);
            } else {
                obj.setFull_char((String) json.getString("full_char"));
            }
        }
        if (json.has("fullname")) {
            if (json.isNull("fullname")) {
                obj.setFullname(null);
            } else {
                obj.setFullname((String) json.getString("fullname"));
            }
        }
        if (json.has("gender")) {
            if (json.isNull("gender")) {
                obj.setGender(null);
            } else {
                obj.setGender((String) json.getString("gender"));
            }
        }
        if (json.has("hr_employee_type")) {
            if (json.isNull("hr_employee_type")) {
                obj.setHr_employee_type(null);
            } else {
                obj.setHr_employee_type((String) json.getString("hr_employee_type"));
            }
        }
        if (json.has("id_card")) {
            if (json.isNull("id_card")) {
                obj.setId_card(null);
            } else {
                obj.setId_card((String) json.getString("id_card"));
            }
        }
        if (json.has("init_image_url")) {
            if (json.isNull("init_image_url")) {
                obj.setInit_image_url(null);
            } else {
                obj.setInit_image_url((String) json.getString("init_image_url"));
            }
        }
        // getBoolean accepts true or false, or the strings "true" and "false" in any case;
        // anything else throws JSONException.
        if (json.has("is_company_admin")) {
            if (json.isNull("is_company_admin")) {
                throw new IllegalArgumentException("Trying to set non-nullable field is_company_admin to null.");
            } else {
                obj.setIs_company_admin((boolean) json.getBoolean("is_company_admin"));
            }
        }
        if (json.has("is_email_bind")) {
            if (json.isNull("is_email_bind")) {
                throw new IllegalArgumentException("Trying to set non-nullable field is_email_bind to null.");
            } else {
                obj.setIs_email_bind((boolean) json.getBoolean("is_email_bind"));
            }
        }
        if (json.has("is_external")) {
            if (json.isNull("is_external")) {
                throw new IllegalArgumentException("Trying to set non-nullable field is_external to null.");
            } else {
                obj.setIs_external((boolean) json.getBoolean("is_external"));
            }
        }
        if (json.has("is_mobile_bind")) {
            if (json.isNull("is_mobile_bind")) {
                throw new IllegalArgumentException("Trying to set non-nullable field is_mobile_bind to null.");
            } else {
                obj.setIs_mobile_bind((boolean) json.getBoolean("is_mobile_bind"));
            }
        }
        if (json.has("is_paid")) {
            if (json.isNull("is_paid")) {
                throw new IllegalArgumentException("Trying to set non-nullable field is_paid to null.");
            } else {
                obj.setIs_paid((boolean) json.getBoolean("is_paid"));
            }
        }
        if (json.has("is_vip")) {
            if (json.isNull("is_vip")) {
                throw new IllegalArgumentException("Trying to set non-nullable field is_vip to null.");
            } else {
                obj.setIs_vip((boolean) json.getBoolean("is_vip"));
            }
        }
        if (json.has("location")) {
            if (json.isNull("location")) {
                obj.setLocation(null);
            } else {
                obj.setLocation((String) json.getString("location"));
            }
        }
        if (json.has("mobilephone")) {
            if (json.isNull("mobilephone")) {
                obj.setMobilephone(null);
            } else {
                obj.setMobilephone((String) json.getString("mobilephone"));
            }
        }
        if (json.has("name")) {
            if (json.isNull("name")) {
                obj.setName(null);
            } else {
                obj.setName((String) json.getString("name"));
            }
        }
        if (json.has("object_key")) {
            if (json.isNull("object_key")) {
                obj.setObject_key(null);
            } else {
                obj.setObject_key((String) json.getString("object_key"));
            }
        }
        // org_id is read with getLong, which also accepts a numeric string such as "30".
        if (json.has("org_id")) {
            if (json.isNull("org_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field org_id to null.");
            } else {
                obj.setOrg_id((long) json.getLong("org_id"));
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
        if (json.has("profile_image_url")) {
            if (json.isNull("profile_image_url")) {
                obj.setProfile_image_url(null);
            } else {
                obj.setProfile_image_url((String) json.getString("profile_image_url"));
            }
        }
        if (json.has("reportor")) {
            if (json.isNull("reportor")) {
                obj.setReportor(null);
            } else {
                obj.setReportor((String) json.getString("reportor"));
            }
        }
        if (json.has("screen_name")) {
            if (json.isNull("screen_name")) {
                obj.setScreen_name(null);
            } else {
                obj.setScreen_name((String) json.getString("screen_name"));
            }
        }
        // getInt narrows the value to int, truncating a fractional one, so 2.9 is stored as 2.
        if (json.has("state")) {
            if (json.isNull("state")) {
                throw new IllegalArgumentException("Trying to set non-nullable field state to null.");
            } else {
                obj.setState((int) json.getInt("state"));
            }
        }
        // verified uses the same getBoolean rules and the same rejection of JSON null as the is_
        // fields.
        if (json.has("verified")) {
            if (json.isNull("verified")) {
                throw new IllegalArgumentException("Trying to set non-nullable field verified to null.");
            } else {
                obj.setVerified((boolean) json.getBoolean("verified"));
            }
        }
        if (json.has("view_key")) {
            if (json.isNull("view_key")) {
                obj.setView_key(null);
            } else {
                obj.setView_key((String) json.getString("view_key"));
            }
        }
        if (json.has("work_email")) {
            if (json.isNull("work_email")) {
                obj.setWork_email(null);
            } else {
                obj.setWork_email((String) json.getString("work_email"));
            }
        }
        if (json.has("work_mobile")) {
            if (json.isNull("work_mobile")) {
                obj.setWork_mobile(null);
            } else {
                obj.setWork_mobile((String) json.getString("work_mobile"));
            }
        }
        // The returned object is managed: either the proxy wrapping a found row or the object
        // createObject returned.
        return obj;
    }

    /**
     * Builds a new MyUser from the object the reader is positioned at. This path never looks for
     * an existing row, so each call adds one, and fields are written in the order the stream
     * presents them.
     */
    @SuppressWarnings("cast")
    public static MyUser createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // The row exists before any member is read, and each member is written as soon as its name
        // is matched.
        MyUser obj = realm.createObject(MyUser.class);
        reader.beginObject();
        // A repeated member name is simply written again, so its last occurrence wins.
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // peek separates an explicit null from a value. For a non-nullable field,
                // skipValue consumes the null token before IllegalArgumentException is thrown.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field id to null.");
                } else {
                    obj.setId((long) reader.nextLong());
                }
            } else if (name.equals("birthdate")) {
                // For a string field, a null token is consumed and stored as null. nextString also
                // accepts a number and returns its text.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setBirthdate(null);
                } else {
                    obj.setBirthdate((String) reader.nextString());
                }
            } else if (name.equals("company")) {
                // A null company consumes the token and clears the link.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setCompany(null);
                } else {
                    // The nested object is handed to MyCompanyRealmProxy.createUsingJsonStream
                    // with this same reader, and the MyCompany it returns is linked to this user.
                    MyCompany companyObj = MyCompanyRealmProxy.createUsingJsonStream(realm, reader);
                    obj.setCompany(companyObj);
                }
            } else if (name.equals("created_at")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field created_at to null.");
                } else {
                    // nextDouble also accepts a quoted number, so "3.5" stores 3.5.
                    obj.setCreated_at((double) reader.nextDouble());
                }
            } else if (name.equals("data_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field data_id to null.");
                } else {
                    // nextLong throws NumberFormatException for a fractional value such as 4.5
                    // rather than truncating it.
                    obj.setData_id((long) reader.nextLong());
                }
            } else if (name.equals("department")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setDepartment(null);
                } else {
                    obj.setDepartment((String) reader.nextString());
                }
            } else if (name.equals("description")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setDescription(null);
                } else {
                    obj.setDescription((String) reader.nextString());
                }
            } else if (name.equals("email")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setEmail(null);
                } else {
                    obj.setEmail((String) reader.nextString());
                }
            } else if (name.equals("employee_number")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setEmployee_number(null);
                } else {
                    obj.setEmployee_number((String) reader.nextString());
                }
            } else if (name.equals("ext_linker_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field ext_linker_id to null.");
                } else {
                    obj.setExt_linker_id((long) reader.nextLong());
                }
            } else if (name.equals("ext_linker_name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setExt_linker_name(null);
                } else {
                    obj.setExt_linker_name((String) reader.nextString());
                }
            } else if (name.equals("ext_viewer")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setExt_viewer(null);
                } else {
                    obj.setExt_viewer((String) reader.nextString());
                }
            } else if (name.equals("firstLetter")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setFirstLetter(null);
                } else {
                    obj.setFirstLetter((String) reader.nextString());
                }
            } else if (name.equals("first_char")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setFirst_char(null);
                } else {
                    obj.setFirst_char((String) reader.nextString());
                }
            } else if (name.equals("full_char")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setFull_char(null);
                } else {
                    obj.setFull_char((String) reader.nextString());
                }
            } else if (name.equals("fullname")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setFullname(null);
                } else {
                    obj.setFullname((String) reader.nextString());
                }
            } else if (name.equals("gender")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setGender(null);
                } else {
                    obj.setGender((String) reader.nextString());
                }
            } else if (name.equals("hr_employee_type")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setHr_employee_type(null);
                } else {
                    obj.setHr_employee_type((String) reader.nextString());
                }
            } else if (name.equals("id_card")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setId_card(null);
                } else {
                    obj.setId_card((String) reader.nextString());
                }
            } else if (name.equals("init_image_url")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setInit_image_url(null);
                } else {
                    obj.setInit_image_url((String) reader.nextString());
                }
            } else if (name.equals("is_company_admin")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field is_company_admin to null.");
                } else {
                    // nextBoolean accepts only a JSON true or false token; a quoted "true" throws
                    // IllegalStateException.
                    obj.setIs_company_admin((boolean) reader.nextBoolean());
                }
            } else if (name.equals("is_email_bind")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field is_email_bind to null.");
                } else {
                    obj.setIs_email_bind((boolean) reader.nextBoolean());
                }
            } else if (name.equals("is_external")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field is_external to null.");
                } else {
                    obj.setIs_external((boolean) reader.nextBoolean());
                }
            } else if (name.equals("is_mobile_bind")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field is_mobile_bind to null.");
                } else {
                    obj.setIs_mobile_bind((boolean) reader.nextBoolean());
                }
            } else if (name.equals("is_paid")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field is_paid to null.");
                } else {
                    obj.setIs_paid((boolean) reader.nextBoolean());
                }
            } else if (name.equals("is_vip")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field is_vip to null.");
                } else {
                    obj.setIs_vip((boolean) reader.nextBoolean());
                }
            } else if (name.equals("location")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setLocation(null);
                } else {
                    obj.setLocation((String) reader.nextString());
                }
            } else if (name.equals("mobilephone")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setMobilephone(null);
                } else {
                    obj.setMobilephone((String) reader.nextString());
                }
            } else if (name.equals("name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setName(null);
                } else {
                    obj.setName((String) reader.nextString());
                }
            } else if (name.equals("object_key")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setObject_key(null);
                } else {
                    obj.setObject_key((String) reader.nextString());
                }
            } else if (name.equals("org_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field org_id to null.");
                } else {
                    obj.setOrg_id((long) reader.nextLong());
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
            } else if (name.equals("profile_image_url")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setProfile_image_url(null);
                } else {
                    obj.setProfile_image_url((String) reader.nextString());
                }
            } else if (name.equals("reportor")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setReportor(null);
                } else {
                    obj.setReportor((String) reader.nextString());
                }
            } else if (name.equals("screen_name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setScreen_name(null);
                } else {
                    obj.setScreen_name((String) reader.nextString());
                }
            } else if (name.equals("state")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field state to null.");
                } else {
                    // nextInt throws NumberFormatException for a value that is not exactly an int,
                    // such as 2.9, whereas the JSONObject path truncates it.
                    obj.setState((int) reader.nextInt());
                }
            } else if (name.equals("verified")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field verified to null.");
                } else {
                    obj.setVerified((boolean) reader.nextBoolean());
                }
            } else if (name.equals("view_key")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setView_key(null);
                } else {
                    obj.setView_key((String) reader.nextString());
                }
            } else if (name.equals("work_email")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setWork_email(null);
                } else {
                    obj.setWork_email((String) reader.nextString());
                }
            } else if (name.equals("work_mobile")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setWork_mobile(null);
                } else {
                    obj.setWork_mobile((String) reader.nextString());
                }
            } else {
                // Any other member is skipped with its whole value, nested objects included, so
                // unknown keys are ignored.
                reader.skipValue();
            }
        }
        // Consumes the closing brace so the caller's reader continues after this user object.
        reader.endObject();
        return obj;
    }

    /**
     * Puts a MyUser into this Realm. An object already managed at the same path comes back
     * untouched. With update true, an object whose id matches an existing row updates that row,
     * and anything else is copied into a new row. cache maps source objects to their managed
     * counterparts for the length of this one operation.
     */
    public static MyUser copyOrUpdate(Realm realm, MyUser object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        // The test compares file paths, so an object managed by another Realm instance on the same
        // file also counts as already in place.
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        MyUser realmObject = null;
        // canUpdate drops to false when the id is not found, which turns an update request into a
        // copy. With update true and id 12 absent, a new row keyed 12 is made, and true is still
        // passed on for the linked company.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(MyUser.class);
            long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = table.findFirstLong(pkColumnIndex, object.getId());
            if (rowIndex != -1L) {
                realmObject = new MyUserRealmProxy(realm.schema.getColumnInfo(MyUser.class));
                realmObject.realm = realm;
                realmObject.row = table.getUncheckedRow(rowIndex);
                // The source is cached against the found row before update runs, so any later
                // lookup of this source in the same operation resolves to this row instead of
                // creating another.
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

    public static MyUser copy(Realm realm, MyUser newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        // The new row is keyed by the source id. copy never searches for an existing row;
        // copyOrUpdate makes that choice.
        MyUser realmObject = (MyUser) realm.createObject(MyUser.class, newObject.getId());
        // The source is cached before the company link is followed, so a lookup of this same
        // source during the nested copy finds this row rather than starting another.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.setId(newObject.getId());
        realmObject.setBirthdate(newObject.getBirthdate());

        // company is the only link. A standalone company is brought into the Realm through
        // MyCompanyRealmProxy.copyOrUpdate with the caller's update flag, since a link can only
        // point at a managed row.
        MyCompany companyObj = newObject.getCompany();
        if (companyObj != null) {
            MyCompany cachecompany = (MyCompany) cache.get(companyObj);
            // If this company was already handled earlier in the same operation, its managed
            // counterpart is linked directly and not copied again.
            if (cachecompany != null) {
                realmObject.setCompany(cachecompany);
            } else {
                realmObject.setCompany(MyCompanyRealmProxy.copyOrUpdate(realm, companyObj, update, cache));
            }
        } else {
            // When the source has no company, the new row's link is cleared.
            realmObject.setCompany(null);
        }
        // The remaining fields are copied one to one, and null strings pass through the setters'
        // setNull branch.
        realmObject.setCreated_at(newObject.getCreated_at());
        realmObject.setData_id(newObject.getData_id());
        realmObject.setDepartment(newObject.getDepartment());
        realmObject.setDescription(newObject.getDescription());
        realmObject.setEmail(newObject.getEmail());
        realmObject.setEmployee_number(newObject.getEmployee_number());
        realmObject.setExt_linker_id(newObject.getExt_linker_id());
        realmObject.setExt_linker_name(newObject.getExt_linker_name());
        realmObject.setExt_viewer(newObject.getExt_viewer());
        realmObject.setFirstLetter(newObject.getFirstLetter());
        realmObject.setFirst_char(newObject.getFirst_char());
        realmObject.setFull_char(newObject.getFull_char());
        realmObject.setFullname(newObject.getFullname());
        realmObject.setGender(newObject.getGender());
        realmObject.setHr_employee_type(newObject.getHr_employee_type());
        realmObject.setId_card(newObject.getId_card());
        realmObject.setInit_image_url(newObject.getInit_image_url());
        realmObject.setIs_company_admin(newObject.getIs_company_admin());
        realmObject.setIs_email_bind(newObject.getIs_email_bind());
        realmObject.setIs_external(newObject.getIs_external());
        realmObject.setIs_mobile_bind(newObject.getIs_mobile_bind());
        realmObject.setIs_paid(newObject.getIs_paid());
        realmObject.setIs_vip(newObject.getIs_vip());
        realmObject.setLocation(newObject.getLocation());
        realmObject.setMobilephone(newObject.getMobilephone());
        realmObject.setName(newObject.getName());
        realmObject.setObject_key(newObject.getObject_key());
        realmObject.setOrg_id(newObject.getOrg_id());
        realmObject.setPhone(newObject.getPhone());
        realmObject.setPosition(newObject.getPosition());
        realmObject.setProfile_image_url(newObject.getProfile_image_url());
        realmObject.setReportor(newObject.getReportor());
        realmObject.setScreen_name(newObject.getScreen_name());
        // setState receives an int, so no narrowing happens on the way in.
        realmObject.setState(newObject.getState());
        realmObject.setVerified(newObject.getVerified());
        realmObject.setView_key(newObject.getView_key());
        realmObject.setWork_email(newObject.getWork_email());
        realmObject.setWork_mobile(newObject.getWork_mobile());
        return realmObject;
    }

    /**
     * Produces a standalone MyUser that holds this row's values, following company one level
     * deeper and stopping past maxDepth. cache maps each managed object to its standalone copy and
     * the shallowest depth it was seen at, so an object reached twice shares one copy.
     */
    public static MyUser createDetachedCopy(MyUser realmObject, int currentDepth, int maxDepth, Map<RealmObject, CacheData<RealmObject>> cache) {
        // Example: with maxDepth 0 the user's own fields are copied, but the company call runs at
        // depth 1 and returns null. With maxDepth 1 the company is copied too.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<MyUser> cachedObject = (CacheData) cache.get(realmObject);
        MyUser standaloneObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return cachedObject.object;
            } else {
                // This user was cached from a deeper visit, where its company may have been cut
                // off by the limit. Refilling it at the shallower depth lets the company copy go
                // one level further.
                standaloneObject = cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            standaloneObject = new MyUser();
            // A first visit is recorded with its depth before any fields are filled, so a path
            // that leads back to this user finds the entry.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmObject>(currentDepth, standaloneObject));
        }
        standaloneObject.setId(realmObject.getId());
        standaloneObject.setBirthdate(realmObject.getBirthdate());

        // Deep copy of company
        standaloneObject.setCompany(MyCompanyRealmProxy.createDetachedCopy(realmObject.getCompany(), currentDepth + 1, maxDepth, cache));
        // The remaining fields are scalars and strings, copied as read with no further depth
        // handling.
        standaloneObject.setCreated_at(realmObject.getCreated_at());
        standaloneObject.setData_id(realmObject.getData_id());
        standaloneObject.setDepartment(realmObject.getDepartment());
        standaloneObject.setDescription(realmObject.getDescription());
        standaloneObject.setEmail(realmObject.getEmail());
        standaloneObject.setEmployee_number(realmObject.getEmployee_number());
        standaloneObject.setExt_linker_id(realmObject.getExt_linker_id());
        standaloneObject.setExt_linker_name(realmObject.getExt_linker_name());
        standaloneObject.setExt_viewer(realmObject.getExt_viewer());
        standaloneObject.setFirstLetter(realmObject.getFirstLetter());
        standaloneObject.setFirst_char(realmObject.getFirst_char());
        standaloneObject.setFull_char(realmObject.getFull_char());
        standaloneObject.setFullname(realmObject.getFullname());
        standaloneObject.setGender(realmObject.getGender());
        standaloneObject.setHr_employee_type(realmObject.getHr_employee_type());
        standaloneObject.setId_card(realmObject.getId_card());
        standaloneObject.setInit_image_url(realmObject.getInit_image_url());
        standaloneObject.setIs_company_admin(realmObject.getIs_company_admin());
        standaloneObject.setIs_email_bind(realmObject.getIs_email_bind());
        standaloneObject.setIs_external(realmObject.getIs_external());
        standaloneObject.setIs_mobile_bind(realmObject.getIs_mobile_bind());
        standaloneObject.setIs_paid(realmObject.getIs_paid());
        standaloneObject.setIs_vip(realmObject.getIs_vip());
        standaloneObject.setLocation(realmObject.getLocation());
        standaloneObject.setMobilephone(realmObject.getMobilephone());
        standaloneObject.setName(realmObject.getName());
        standaloneObject.setObject_key(realmObject.getObject_key());
        standaloneObject.setOrg_id(realmObject.getOrg_id());
        standaloneObject.setPhone(realmObject.getPhone());
        standaloneObject.setPosition(realmObject.getPosition());
        standaloneObject.setProfile_image_url(realmObject.getProfile_image_url());
        standaloneObject.setReportor(realmObject.getReportor());
        standaloneObject.setScreen_name(realmObject.getScreen_name());
        standaloneObject.setState(realmObject.getState());
        standaloneObject.setVerified(realmObject.getVerified());
        standaloneObject.setView_key(realmObject.getView_key());
        standaloneObject.setWork_email(realmObject.getWork_email());
        standaloneObject.setWork_mobile(realmObject.getWork_mobile());
        return standaloneObject;
    }

    /**
     * Overwrites every field but id on a row that copyOrUpdate already found by id, taking values
     * from newObject. company goes through the cache or MyCompanyRealmProxy.copyOrUpdate with
     * update forced to true.
     */
    static MyUser update(Realm realm, MyUser realmObject, MyUser newObject, Map<RealmObject, RealmObjectProxy> cache) {
        // id is skipped because the row was found by that id and already holds it.
        realmObject.setBirthdate(newObject.getBirthdate());
        MyCompany companyObj = newObject.getCompany();
        if (companyObj != null) {
            MyCompany cachecompany = (MyCompany) cache.get(companyObj);
            if (cachecompany != null) {
                realmObject.setCompany(cachecompany);
            } else {
                // True is passed regardless, because copyOrUpdate calls this method only when the
                // caller asked for an update and a row matched.
                realmObject.setCompany(MyCompanyRealmProxy.copyOrUpdate(realm, companyObj, true, cache));
            }
        } else {
            // A source without a company removes the existing link, because fields are replaced,
            // not merged.
            realmObject.setCompany(null);
        }
        // Each remaining value from the source replaces the stored one, null strings included, so
        // a standalone object with blank fields blanks the row.
        realmObject.setCreated_at(newObject.getCreated_at());
        realmObject.setData_id(newObject.getData_id());
        realmObject.setDepartment(newObject.getDepartment());
        realmObject.setDescription(newObject.getDescription());
        realmObject.setEmail(newObject.getEmail());
        realmObject.setEmployee_number(newObject.getEmployee_number());
        realmObject.setExt_linker_id(newObject.getExt_linker_id());
        realmObject.setExt_linker_name(newObject.getExt_linker_name());
        realmObject.setExt_viewer(newObject.getExt_viewer());
        realmObject.setFirstLetter(newObject.getFirstLetter());
        realmObject.setFirst_char(newObject.getFirst_char());
        realmObject.setFull_char(newObject.getFull_char());
        realmObject.setFullname(newObject.getFullname());
        realmObject.setGender(newObject.getGender());
        realmObject.setHr_employee_type(newObject.getHr_employee_type());
        realmObject.setId_card(newObject.getId_card());
        realmObject.setInit_image_url(newObject.getInit_image_url());
        realmObject.setIs_company_admin(newObject.getIs_company_admin());
        realmObject.setIs_email_bind(newObject.getIs_email_bind());
        realmObject.setIs_external(newObject.getIs_external());
        realmObject.setIs_mobile_bind(newObject.getIs_mobile_bind());
        realmObject.setIs_paid(newObject.getIs_paid());
        realmObject.setIs_vip(newObject.getIs_vip());
        realmObject.setLocation(newObject.getLocation());
        realmObject.setMobilephone(newObject.getMobilephone());
        realmObject.setName(newObject.getName());
        realmObject.setObject_key(newObject.getObject_key());
        realmObject.setOrg_id(newObject.getOrg_id());
        realmObject.setPhone(newObject.getPhone());
        realmObject.setPosition(newObject.getPosition());
        realmObject.setProfile_image_url(newObject.getProfile_image_url());
        realmObject.setReportor(newObject.getReportor());
        realmObject.setScreen_name(newObject.getScreen_name());
        realmObject.setState(newObject.getState());
        realmObject.setVerified(newObject.getVerified());
        realmObject.setView_key(newObject.getView_key());
        realmObject.setWork_email(newObject.getWork_email());
        realmObject.setWork_mobile(newObject.getWork_mobile());
        return realmObject;
    }

    @Override
    public String toString() {
        // An invalid row prints as Invalid object without calling any getter.
        if (!isValid()) {
            return "Invalid object";
        }
        // Fields appear in FIELD_NAMES order as {name:value} pairs, comma separated, inside MyUser
        // = [ and ].
        StringBuilder stringBuilder = new StringBuilder("MyUser = [");
        stringBuilder.append("{id:");
        stringBuilder.append(getId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{birthdate:");
        stringBuilder.append(getBirthdate() != null ? getBirthdate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{company:");
        // The linked company is shown only as the word MyCompany or as null, so printing a user
        // never prints the company's fields.
        stringBuilder.append(getCompany() != null ? "MyCompany" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{created_at:");
        // Primitives are appended directly, so a created_at of 1.5 prints as 1.5 and a boolean as
        // true or false.
        stringBuilder.append(getCreated_at());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{data_id:");
        stringBuilder.append(getData_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{department:");
        stringBuilder.append(getDepartment() != null ? getDepartment() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{description:");
        stringBuilder.append(getDescription() != null ? getDescription() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{email:");
        stringBuilder.append(getEmail() != null ? getEmail() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{employee_number:");
        stringBuilder.append(getEmployee_number() != null ? getEmployee_number() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ext_linker_id:");
        stringBuilder.append(getExt_linker_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ext_linker_name:");
        stringBuilder.append(getExt_linker_name() != null ? getExt_linker_name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ext_viewer:");
        stringBuilder.append(getExt_viewer() != null ? getExt_viewer() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{firstLetter:");
        stringBuilder.append(getFirstLetter() != null ? getFirstLetter() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{first_char:");
        stringBuilder.append(getFirst_char() != null ? getFirst_char() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{full_char:");
        stringBuilder.append(getFull_char() != null ? getFull_char() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fullname:");
        stringBuilder.append(getFullname() != null ? getFullname() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{gender:");
        stringBuilder.append(getGender() != null ? getGender() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{hr_employee_type:");
        stringBuilder.append(getHr_employee_type() != null ? getHr_employee_type() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{id_card:");
        stringBuilder.append(getId_card() != null ? getId_card() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{init_image_url:");
        stringBuilder.append(getInit_image_url() != null ? getInit_image_url() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{is_company_admin:");
        stringBuilder.append(getIs_company_admin());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{is_email_bind:");
        stringBuilder.append(getIs_email_bind());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{is_external:");
        stringBuilder.append(getIs_external());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{is_mobile_bind:");
        stringBuilder.append(getIs_mobile_bind());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{is_paid:");
        stringBuilder.append(getIs_paid());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{is_vip:");
        stringBuilder.append(getIs_vip());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{location:");
        stringBuilder.append(getLocation() != null ? getLocation() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mobilephone:");
        stringBuilder.append(getMobilephone() != null ? getMobilephone() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(getName() != null ? getName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{object_key:");
        stringBuilder.append(getObject_key() != null ? getObject_key() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{org_id:");
        stringBuilder.append(getOrg_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{phone:");
        stringBuilder.append(getPhone() != null ? getPhone() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{position:");
        stringBuilder.append(getPosition() != null ? getPosition() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{profile_image_url:");
        stringBuilder.append(getProfile_image_url() != null ? getProfile_image_url() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{reportor:");
        stringBuilder.append(getReportor() != null ? getReportor() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{screen_name:");
        stringBuilder.append(getScreen_name() != null ? getScreen_name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{state:");
        stringBuilder.append(getState());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{verified:");
        stringBuilder.append(getVerified());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{view_key:");
        stringBuilder.append(getView_key() != null ? getView_key() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{work_email:");
        stringBuilder.append(getWork_email() != null ? getWork_email() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{work_mobile:");
        stringBuilder.append(getWork_mobile() != null ? getWork_mobile() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        // Uses the same three inputs that equals compares, so equal proxies hash alike; stored
        // values, id included, do not affect the result.
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        int result = 17;
        // Starting from 17, each step multiplies the running result by 31 and adds the next part;
        // a null path or table name adds 0.
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // XOR of the two halves folds the 64-bit index into an int: index 9 adds 9, while index
        // 4294967297 becomes 4294967296 and then 0 after the cast.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only another MyUserRealmProxy can match, so a standalone MyUser with identical fields
        // never equals a proxy.
        if (o == null || getClass() != o.getClass()) return false;
        MyUserRealmProxy aMyUser = (MyUserRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aMyUser.realm.getPath();
        // Paths are compared null-safely: two null paths match, but a null and a non-null path do
        // not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aMyUser.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The row index is compared last, so proxies built separately for the same row of the same
        // table in the same file are equal.
        if (row.getIndex() != aMyUser.row.getIndex()) return false;

        return true;
    }

}
