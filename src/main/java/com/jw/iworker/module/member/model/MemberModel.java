/*
 * Holds one member record, stored in Realm and keyed by id. MemberModelHelper fills it from server
 * JSON, and so does MemberListModelParse through that helper. The helper copies each JSON key onto
 * the field of the same name, and only when the key is present. An existing instance therefore
 * keeps its old values for any key the server leaves out. Serializable lets instances travel
 * through Java serialization as well as Realm storage.
 */
package com.jw.iworker.module.member.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.io.Serializable;

public class MemberModel extends RealmObject implements Serializable {
    /**
     * This field and the others below are filled from JSON keys with exactly these names, so
     * renaming a field means changing the matching key in MemberModelHelper.
     */
    private long   company_id;
    private String first_char;
    private String full_char;
    private String level_name;
    private long   level_seq;
    /**
     * Realm's primary key: MemberModelHelper.memberModelWithDictionary finds the stored copy by
     * this id before applying new JSON.
     */
    @PrimaryKey
    private long   id;
    private String name;
    private String phone;
    private String gender;
    /**
     * MemberModelHelper stores an empty string here when the JSON has no birthday key or sends the
     * text "(null)", so a parsed model does not carry that marker.
     */
    private String birthday;
    private String card_no;
    /**
     * Read with getDoubleValue, so a JSON number such as 1200 arrives as 1200.0.
     */
    private double total_integral;
    private double total_expense;
    private long   builder_id;
    private String builder_name;
    /**
     * The build and operate dates are kept as doubles, exactly as getDoubleValue returns them from
     * the JSON.
     */
    private double build_date;
    private long   operator_id;
    private String operator_name;
    private double operate_date;
    private boolean is_delete;
    private String note;
    private double balance;

    /**
     * This flag is set through setChecked and is not read from the server JSON. It still sits
     * among Realm's persisted fields, because it carries no ignore annotation.
     */
    private boolean isChecked;
    /**
     * Filled from its own "gender_name" key, separately from gender.
     */
    private String gender_name;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getCard_no() {
        return card_no;
    }

    public void setCard_no(String card_no) {
        this.card_no = card_no;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public long getCompany_id() {
        return company_id;
    }

    public void setCompany_id(long company_id) {
        this.company_id = company_id;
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

    public String getLevel_name() {
        return level_name;
    }

    public void setLevel_name(String level_name) {
        this.level_name = level_name;
    }

    public long getLevel_seq() {
        return level_seq;
    }

    public void setLevel_seq(long level_seq) {
        this.level_seq = level_seq;
    }

    public double getTotal_integral() {
        return total_integral;
    }

    public void setTotal_integral(double total_integral) {
        this.total_integral = total_integral;
    }

    public double getTotal_expense() {
        return total_expense;
    }

    public void setTotal_expense(double total_expense) {
        this.total_expense = total_expense;
    }

    public long getBuilder_id() {
        return builder_id;
    }

    public void setBuilder_id(long builder_id) {
        this.builder_id = builder_id;
    }

    public String getBuilder_name() {
        return builder_name;
    }

    public void setBuilder_name(String builder_name) {
        this.builder_name = builder_name;
    }

    public double getBuild_date() {
        return build_date;
    }

    public void setBuild_date(double build_date) {
        this.build_date = build_date;
    }

    public long getOperator_id() {
        return operator_id;
    }

    public void setOperator_id(long operator_id) {
        this.operator_id = operator_id;
    }

    public String getOperator_name() {
        return operator_name;
    }

    public void setOperator_name(String operator_name) {
        this.operator_name = operator_name;
    }

    public double getOperate_date() {
        return operate_date;
    }

    public void setOperate_date(double operate_date) {
        this.operate_date = operate_date;
    }

    /**
     * The getter is named after the field rather than in isXxx form, so anything that binds by
     * property name sees it as is_delete.
     */
    public boolean is_delete() {
        return is_delete;
    }

    public void setIs_delete(boolean is_delete) {
        this.is_delete = is_delete;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public String getGender_name() {
        return gender_name;
    }

    public void setGender_name(String gender_name) {
        this.gender_name = gender_name;
    }

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }
}
