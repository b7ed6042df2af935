/*
 * Reads the phone's contacts that have numbers into Contact beans and returns them sorted by name.
 */
package com.jw.iworker.commons;

import android.content.Context;

import com.jw.iworker.module.invite.ui.bean.Contact;
import com.jw.iworker.util.ContactUtils;
import com.jw.iworker.util.ContactsNameComparator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 手机通讯录
 */
public class Contacts {

    /**
     * 读取手机通讯录中有号码的联系人，按姓名拼音排序(排序时设置首字母)
     */
    public static List<Contact> getPhoneContacts(Context context) {
        // Starts empty, so a null result from ContactUtils gives an empty list rather than null.
        List<Contact> contacts = new ArrayList<>();
        List<ContactUtils.ContactInfo> infos = ContactUtils.getMobileContacts(context);
        if (infos != null) {
            for (ContactUtils.ContactInfo info : infos) {
                Contact contact = new Contact();
                // A missing name becomes "", so the comparator never receives a null name.
                contact.setName(info.contactName == null ? "" : info.contactName);
                // The number is copied exactly as ContactUtils returns it.
                contact.setPhoneNumber(info.contactMobile);
                contacts.add(contact);
            }
        }
        // Sorts the list in place.
        Collections.sort(contacts, new ContactsNameComparator());
        return contacts;
    }
}
