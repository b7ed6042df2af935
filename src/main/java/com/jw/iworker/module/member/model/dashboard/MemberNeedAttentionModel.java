/*
 * Holds one entry of a needs-attention list: a message text, a data string, an id and an id_type.
 * All fields are plain properties.
 */
package com.jw.iworker.module.member.model.dashboard;

import java.io.Serializable;

public class MemberNeedAttentionModel implements Serializable {

    private String msg;
    /**
     * Kept as a String rather than a number, so the value is passed on unparsed.
     */
    private String data;
    private long id;
    private int id_type;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getId_type() {
        return id_type;
    }

    public void setId_type(int id_type) {
        this.id_type = id_type;
    }
}
