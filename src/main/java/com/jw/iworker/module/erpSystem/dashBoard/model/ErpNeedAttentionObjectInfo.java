/*
 * Carries one message about an object that needs attention, identified by id and id_type, with a
 * level, a name and the message text.
 */
package com.jw.iworker.module.erpSystem.dashBoard.model;

import java.io.Serializable;

/**
 * 需要关注的对象的一条异常信息
 */
public class ErpNeedAttentionObjectInfo implements Serializable {
    private long id;
    private int id_type;
    /**
     * The level and id_type are plain ints with no range checks here.
     */
    private int level;
    private String name;
    private String msg;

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

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
