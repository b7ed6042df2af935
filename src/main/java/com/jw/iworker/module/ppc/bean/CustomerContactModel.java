/*
 * Serializable id, name and phone for one customer contact; the id is text, and each field stays
 * null until its setter runs.
 */
package com.jw.iworker.module.ppc.bean;

import java.io.Serializable;

public class CustomerContactModel implements Serializable {

    private String id;
    private String name;
    private String phone;

    public String getId() {
        return id;
    }

    public void setId(String id) {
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
}
