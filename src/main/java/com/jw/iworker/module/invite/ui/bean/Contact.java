/*
 * Holds one phone contact in the invite flow: name, phone number and a first-character string. It
 * has only plain getters and setters with no checks, so any field may be null.
 */
package com.jw.iworker.module.invite.ui.bean;

import java.io.Serializable;

public class Contact implements Serializable {

    private String firstChar;
    private String phoneNumber;
    private String name;

    public String getFirstChar() {
        return firstChar;
    }

    public void setFirstChar(String firstChar) {
        this.firstChar = firstChar;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
