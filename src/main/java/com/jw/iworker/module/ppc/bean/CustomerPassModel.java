/*
 * Serializable customer snapshot with a numeric id, name, address, coordinates and one contact's
 * name and phone. Its snake_case names match the MyCustomer getters used by the customer list,
 * such as getCustomer_name and getLink_phone.
 */
package com.jw.iworker.module.ppc.bean;

import java.io.Serializable;

public class CustomerPassModel implements Serializable {

    /**
     * A primitive id, so an unset model reads 0.
     */
    private long id;
    private String customer_name;
    private String customer_address;
    /**
     * Coordinates are doubles that default to 0.0, so an unset location looks like a real point at
     * 0, 0.
     */
    private double lng;
    private double lat;
    private String link_man;
    private String link_phone;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getCustomer_name() {
        return customer_name;
    }

    public void setCustomer_name(String customer_name) {
        this.customer_name = customer_name;
    }

    public String getCustomer_address() {
        return customer_address;
    }

    public void setCustomer_address(String customer_address) {
        this.customer_address = customer_address;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public String getLink_man() {
        return link_man;
    }

    public void setLink_man(String link_man) {
        this.link_man = link_man;
    }

    public String getLink_phone() {
        return link_phone;
    }

    public void setLink_phone(String link_phone) {
        this.link_phone = link_phone;
    }
}
