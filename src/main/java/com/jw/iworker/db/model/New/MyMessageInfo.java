/*
 * Realm model of one home-screen message entry, keyed by its type string. It holds display data
 * (name, logo, message, count, external URL), pin and hide flags, a date and a list of
 * MessageGroupNumber links, all through bare accessors.
 */
package com.jw.iworker.db.model.New;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * 首页消息
 */
public class MyMessageInfo extends RealmObject {

    /**
     * String primary key, so there is one row per type value. Saving another object with the same
     * type must update that row or fail.
     */
    @PrimaryKey
    private String type;
    /**
     * A long, while user_id below is a String.
     */
    private long company_id;
    private double date;
    private String ext_url;
    /**
     * Accessor without a get or is prefix. It returns the stored is_gone flag.
     */
    private boolean is_gone;
    private boolean is_top;
    /**
     * A long kept apart from the boolean is_top. This class never derives one from the other.
     */
    private long is_top_data;
    private RealmList<MessageGroupNumber> link_ids;
    /**
     * An int stored as given. Nothing here maps it to an image.
     */
    private int logo;
    private String message;
    private String name;
    /**
     * Stored count set only through its setter. It is not derived from link_ids.
     */
    private int number;
    private String user_id;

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

    public double getDate() {
        return date;
    }

    public void setDate(double date) {
        this.date = date;
    }

    public String getExt_url() {
        return ext_url;
    }

    public void setExt_url(String ext_url) {
        this.ext_url = ext_url;
    }

    public boolean is_gone() {
        return is_gone;
    }

    public void setIs_gone(boolean is_gone) {
        this.is_gone = is_gone;
    }

    public boolean getIs_top() {
        return is_top;
    }

    public void setIs_top(boolean is_top) {
        this.is_top = is_top;
    }

    public long getIs_top_data() {
        return is_top_data;
    }

    public void setIs_top_data(long is_top_data) {
        this.is_top_data = is_top_data;
    }

    public RealmList<MessageGroupNumber> getLink_ids() {
        return link_ids;
    }

    public void setLink_ids(RealmList<MessageGroupNumber> link_ids) {
        this.link_ids = link_ids;
    }

    public int getLogo() {
        return logo;
    }

    public void setLogo(int logo) {
        this.logo = logo;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
