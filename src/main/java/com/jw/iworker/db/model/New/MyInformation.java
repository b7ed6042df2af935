/*
 * Realm model for a home-screen push item, keyed by its type string, holding a message, a company
 * id and a list of MessageGroupNumber links.
 */
package com.jw.iworker.db.model.New;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * 首页推送消息
 */
public class MyInformation extends RealmObject {

    /**
     * String primary key, so Realm keeps only one row per type value. Storing a second object with
     * the same type must update the existing row or fail.
     */
    @PrimaryKey
    private String type;
    private long company_id;
    /**
     * Live RealmList when managed. It is null on an unmanaged object until set.
     */
    private RealmList<MessageGroupNumber> link_ids;
    private String message;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public long getCompany_id() {
        return company_id;
    }

    public void setCompany_id(long company_id) {
        this.company_id = company_id;
    }

    public RealmList<MessageGroupNumber> getLink_ids() {
        return link_ids;
    }

    public void setLink_ids(RealmList<MessageGroupNumber> link_ids) {
        this.link_ids = link_ids;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
