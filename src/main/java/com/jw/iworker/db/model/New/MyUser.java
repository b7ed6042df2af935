/*
 * Realm table holding one user's profile: identity (id, names, employee number), contact details,
 * organisation fields, flags and image URLs. Each getter and setter reads or writes one column,
 * with no logic or checks. The company link points to a separate MyCompany row. Field names are
 * the Realm column names, so renaming or retyping a field changes the schema and needs a Realm
 * migration. Being Serializable adds no members, and Realm does not use it for its own storage.
 */
package com.jw.iworker.db.model.New;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.io.Serializable;

/**
 * 用户
 */
public class MyUser extends RealmObject implements Serializable {

    /**
     * Primary key: other tables that link a user, such as the author and copy-to list in
     * MyWorkPlan, share the one row with this id, and writing the same user again with
     * copyToRealmOrUpdate overwrites that row.
     */
    @PrimaryKey
    private long id;
    /**
     * Kept as text rather than a date type, so no format is enforced.
     */
    private String birthdate;
    /**
     * A link to a separate MyCompany row; it is null when no company has been set, because Realm
     * object links are nullable.
     */
    private MyCompany company;
    /**
     * Stored as a double with no unit or conversion applied in this class, so writers and readers
     * must agree on its scale.
     */
    private double created_at;
    private long data_id;
    private String department;
    private String description;
    private String email;
    private String employee_number;
    /**
     * ext_linker_id and ext_linker_name are stored independently; nothing here keeps the name in
     * step with the id.
     */
    private long ext_linker_id;
    private String ext_linker_name;
    private String ext_viewer;
    /**
     * firstLetter and first_char are two independent columns; setting one never updates the other,
     * so code that sorts or groups by one of them must also fill that same one.
     */
    private String firstLetter;
    private String first_char;
    private String full_char;
    private String fullname;
    private String gender;
    private String hr_employee_type;
    private String id_card;
    private String init_image_url;
    /**
     * The is_* booleans default to false on a new object, so an unset flag cannot be told apart
     * from an explicit false.
     */
    private boolean is_company_admin;
    private boolean is_email_bind;
    private boolean is_external;
    private boolean is_mobile_bind;
    private boolean is_paid;
    private boolean is_vip;
    private String location;
    private String mobilephone;
    private String name;
    private String object_key;
    /**
     * A bare number, not a Realm link; nothing here checks that a matching organisation row
     * exists.
     */
    private long org_id;
    private String phone;
    private String position;
    /**
     * profile_image_url and init_image_url are separate strings, and this class does not fall back
     * from one to the other.
     */
    private String profile_image_url;
    private String reportor;
    private String screen_name;
    /**
     * An integer code whose meanings this class does not define; any int can be stored.
     */
    private int state;
    private boolean verified;
    private String view_key;
    /**
     * work_email and work_mobile are columns apart from email and mobilephone; neither pair is
     * copied into the other.
     */
    private String work_email;
    private String work_mobile;

    /**
     * On a managed object Realm overrides these accessors to read and write the stored row, so the
     * fields must be reached through the getters and setters rather than directly.
     */
    public long getId() {
        return id;
    }

    /**
     * Set id before the object is first written; Realm refuses to change the primary key of an
     * object it already manages.
     */
    public void setId(long id) {
        this.id = id;
    }

    public String getBirthdate() {
        return birthdate;
    }

    public void setBirthdate(String birthdate) {
        this.birthdate = birthdate;
    }

    public MyCompany getCompany() {
        return company;
    }

    public void setCompany(MyCompany company) {
        this.company = company;
    }

    public double getCreated_at() {
        return created_at;
    }

    public void setCreated_at(double created_at) {
        this.created_at = created_at;
    }

    public long getData_id() {
        return data_id;
    }

    public void setData_id(long data_id) {
        this.data_id = data_id;
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getEmployee_number() {
        return employee_number;
    }

    public void setEmployee_number(String employee_number) {
        this.employee_number = employee_number;
    }

    public long getExt_linker_id() {
        return ext_linker_id;
    }

    public void setExt_linker_id(long ext_linker_id) {
        this.ext_linker_id = ext_linker_id;
    }

    public String getExt_linker_name() {
        return ext_linker_name;
    }

    public void setExt_linker_name(String ext_linker_name) {
        this.ext_linker_name = ext_linker_name;
    }

    public String getExt_viewer() {
        return ext_viewer;
    }

    public void setExt_viewer(String ext_viewer) {
        this.ext_viewer = ext_viewer;
    }

    public String getFirstLetter() {
        return firstLetter;
    }

    public void setFirstLetter(String firstLetter) {
        this.firstLetter = firstLetter;
    }

    public String getFirst_char() {
        return first_char;
    }

    public void setFirst_char(String first_char) {
        this.first_char = first_char;
    }

    public String getFull_char() {
        return full_char;
    }

    public void setFull_char(String full_char) {
        this.full_char = full_char;
    }

    public String getFullname() {
        return fullname;
    }

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getHr_employee_type() {
        return hr_employee_type;
    }

    public void setHr_employee_type(String hr_employee_type) {
        this.hr_employee_type = hr_employee_type;
    }

    public String getId_card() {
        return id_card;
    }

    public void setId_card(String id_card) {
        this.id_card = id_card;
    }

    public String getInit_image_url() {
        return init_image_url;
    }

    public void setInit_image_url(String init_image_url) {
        this.init_image_url = init_image_url;
    }

    public boolean getIs_company_admin() {
        return is_company_admin;
    }

    public void setIs_company_admin(boolean is_company_admin) {
        this.is_company_admin = is_company_admin;
    }

    public boolean getIs_email_bind() {
        return is_email_bind;
    }

    public void setIs_email_bind(boolean is_email_bind) {
        this.is_email_bind = is_email_bind;
    }

    public boolean getIs_external() {
        return is_external;
    }

    public void setIs_external(boolean is_external) {
        this.is_external = is_external;
    }

    public boolean getIs_mobile_bind() {
        return is_mobile_bind;
    }

    public void setIs_mobile_bind(boolean is_mobile_bind) {
        this.is_mobile_bind = is_mobile_bind;
    }

    public boolean getIs_paid() {
        return is_paid;
    }

    public void setIs_paid(boolean is_paid) {
        this.is_paid = is_paid;
    }

    public boolean getIs_vip() {
        return is_vip;
    }

    public void setIs_vip(boolean is_vip) {
        this.is_vip = is_vip;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getMobilephone() {
        return mobilephone;
    }

    public void setMobilephone(String mobilephone) {
        this.mobilephone = mobilephone;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getObject_key() {
        return object_key;
    }

    public void setObject_key(String object_key) {
        this.object_key = object_key;
    }

    public long getOrg_id() {
        return org_id;
    }

    public void setOrg_id(long org_id) {
        this.org_id = org_id;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getProfile_image_url() {
        return profile_image_url;
    }

    public void setProfile_image_url(String profile_image_url) {
        this.profile_image_url = profile_image_url;
    }

    public String getReportor() {
        return reportor;
    }

    public void setReportor(String reportor) {
        this.reportor = reportor;
    }

    public String getScreen_name() {
        return screen_name;
    }

    public void setScreen_name(String screen_name) {
        this.screen_name = screen_name;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public boolean getVerified() {
        return verified;
    }

    public void setVerified(boolean verified) {
        this.verified = verified;
    }

    public String getView_key() {
        return view_key;
    }

    public void setView_key(String view_key) {
        this.view_key = view_key;
    }

    public String getWork_email() {
        return work_email;
    }

    public void setWork_email(String work_email) {
        this.work_email = work_email;
    }

    public String getWork_mobile() {
        return work_mobile;
    }

    public void setWork_mobile(String work_mobile) {
        this.work_mobile = work_mobile;
    }
}
