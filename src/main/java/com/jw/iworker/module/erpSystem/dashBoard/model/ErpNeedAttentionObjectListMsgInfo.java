/*
 * Groups all messages for one attention object, with the same id, id_type, level and name as
 * ErpNeedAttentionObjectInfo but a list of message strings instead of a single one.
 */
package com.jw.iworker.module.erpSystem.dashBoard.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 需要关注的对象及其全部异常信息
 */
public class ErpNeedAttentionObjectListMsgInfo implements Serializable {
    private long id;
    private int id_type;
    private int level;
    private String name;
    /**
     * Declared as ArrayList rather than List, and the getter hands back the stored list itself, so
     * edits made through it change this object.
     */
    private ArrayList<String> msgList;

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

    public ArrayList<String> getMsgList() {
        return msgList;
    }

    public void setMsgList(ArrayList<String> msgList) {
        this.msgList = msgList;
    }
}
