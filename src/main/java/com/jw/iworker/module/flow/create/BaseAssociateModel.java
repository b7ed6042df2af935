/*
 * Holds the ids and names of a project, a customer and a business, plus an int flow_count and a
 * flow_string; every value is stored and returned unchanged.
 */
package com.jw.iworker.module.flow.create;

import java.io.Serializable;

public class BaseAssociateModel implements Serializable {

    /**
     * The ids are primitive long, so an unset id reads as 0 rather than null, and an unset id
     * cannot be told from id 0 by this field alone.
     */
    private long project_id;
    private String project_name;
    private long customer_id;
    private String customer_name;
    private long business_id;
    private String business_name;
    /**
     * flow_count and flow_string are stored independently; nothing here keeps them consistent with
     * each other.
     */
    private int flow_count;
    private String flow_string;

    public long getProject_id() {
        return project_id;
    }

    public void setProject_id(long project_id) {
        this.project_id = project_id;
    }

    public String getProject_name() {
        return project_name;
    }

    public void setProject_name(String project_name) {
        this.project_name = project_name;
    }

    public long getCustomer_id() {
        return customer_id;
    }

    public void setCustomer_id(long customer_id) {
        this.customer_id = customer_id;
    }

    public String getCustomer_name() {
        return customer_name;
    }

    public void setCustomer_name(String customer_name) {
        this.customer_name = customer_name;
    }

    public long getBusiness_id() {
        return business_id;
    }

    public void setBusiness_id(long business_id) {
        this.business_id = business_id;
    }

    public String getBusiness_name() {
        return business_name;
    }

    public void setBusiness_name(String business_name) {
        this.business_name = business_name;
    }

    public int getFlow_count() {
        return flow_count;
    }

    public void setFlow_count(int flow_count) {
        this.flow_count = flow_count;
    }

    public String getFlow_string() {
        return flow_string;
    }

    public void setFlow_string(String flow_string) {
        this.flow_string = flow_string;
    }
}
