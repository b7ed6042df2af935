/*
 * Generic serializable holder for one detail entry: a structure string, an object_data_key string
 * and a data payload of type T, none of which are checked here.
 */
package com.jw.iworker.module.erpSystem.cashier.bean;

import java.io.Serializable;

public class IworkerBusinessDetailEntryBean<T> implements Serializable {
    private String structure;
    private String object_data_key;
    /**
     * The payload must itself be Serializable at runtime for this bean to serialize.
     */
    private T data;

    public String getStructure() {
        return structure;
    }

    public void setStructure(String structure) {
        this.structure = structure;
    }

    public String getObject_data_key() {
        return object_data_key;
    }

    public void setObject_data_key(String object_data_key) {
        this.object_data_key = object_data_key;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
