/*
 * Stores a customer contact in Realm with name, phone, email, position, a main-contact marker and
 * a list of custom field values. It has no primary key, so each save adds a row. It also
 * implements Serializable.
 */
package com.jw.iworker.db.model.New;

import io.realm.RealmList;
import io.realm.RealmObject;

import java.io.Serializable;

/**
 * 客户联系人
 */
public class CustomerContacts extends RealmObject implements Serializable {

    private String email;
    /**
     * Each entry is a CustomerFields row; on a new unmanaged contact the list stays null until
     * set.
     */
    private RealmList<CustomerFields> fields;
    /**
     * A String rather than a boolean, so code testing for the main contact must compare text.
     */
    private String is_main;
    private String name;
    private String phone;
    private String position;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public RealmList<CustomerFields> getFields() {
        return fields;
    }

    public void setFields(RealmList<CustomerFields> fields) {
        this.fields = fields;
    }

    public String getIs_main() {
        return is_main;
    }

    public void setIs_main(String is_main) {
        this.is_main = is_main;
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

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }
}
