/*
 * Serializable model for a list entry: an id, a name and a LIST_TYPE whose param gives the
 * other_params key used when filtering by that type.
 */
package com.jw.iworker.module.ppc.contract.model;

import java.io.Serializable;

public class BillListTypeModel implements Serializable {

    private long id;
    private String name;
    /**
     * Null when built with the no-argument constructor and never set, and getParam cannot be
     * reached through it then.
     */
    private LIST_TYPE type;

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

    public LIST_TYPE getType() {
        return type;
    }

    public void setType(LIST_TYPE type) {
        this.type = type;
    }

    public BillListTypeModel() {
    }

    /**
     * Sets only the type; id stays 0 and name stays null.
     */
    public BillListTypeModel(LIST_TYPE type) {
        this.type = type;
    }

    /**
     * 列表关联的对象类型，param 为按该类型筛选时 other_params 里的键名
     */
    public enum LIST_TYPE {
        /**
         * Each constant is fixed to one key, so the key always follows the chosen type.
         */
        CUSTOMER("customer_id"),
        BUSINESS("business_id"),
        PROJECT("project_id"),
        CONTRACT("contract_id");

        private String param;

        LIST_TYPE(String param) {
            this.param = param;
        }

        /**
         * For example, PROJECT.getParam() returns "project_id" and CONTRACT.getParam() returns
         * "contract_id".
         */
        public String getParam() {
            return param;
        }
    }
}
