/*
 * Serializable name, mobile number and first letter for one contact.
 */
package com.jw.iworker.module.ppc.bean;

import java.io.Serializable;

public class MobileContact implements Serializable {

    private String name;
    private String mobile;
    /**
     * Stored, not derived: nothing here computes it from name, so whoever builds the contact must
     * set it, or it stays null.
     */
    private String firstLetter;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getFirstLetter() {
        return firstLetter;
    }

    public void setFirstLetter(String firstLetter) {
        this.firstLetter = firstLetter;
    }
}
