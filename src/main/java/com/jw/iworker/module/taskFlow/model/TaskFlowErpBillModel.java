/*
 * Serializable bean linking to one ERP bill by id, object key, type name and bill number, with
 * getShowContent building its display text.
 */
package com.jw.iworker.module.taskFlow.model;

import java.io.Serializable;

public class TaskFlowErpBillModel implements Serializable {

    private long bill_id;
    private String object_key;
    private String bill_type_name;
    private String bill_no;

    public void setBill_id(long bill_id) {
        this.bill_id = bill_id;
    }

    public long getBill_id() {
        return bill_id;
    }

    public void setObject_key(String object_key) {
        this.object_key = object_key;
    }

    public String getObject_key() {
        return object_key;
    }

    public void setBill_type_name(String bill_type_name) {
        this.bill_type_name = bill_type_name;
    }

    public String getBill_type_name() {
        return bill_type_name;
    }

    public void setBill_no(String bill_no) {
        this.bill_no = bill_no;
    }

    public String getBill_no() {
        return bill_no;
    }



    /**
     * With a positive id this yields type name and number, e.g. "Sale" and "S01" give "Sale【S01】";
     * an id of 0 or below gives an empty string, so an unset bill shows nothing.
     */
    public String getShowContent(){
        return bill_id>0?getBill_type_name()+"【"+getBill_no()+"】":"";
    }
}
