/*
 * Holds one member summary row. The row has its own id, id type, date type and name, plus the new
 * member count and total member count, each with its own id and id type, and the total expense.
 * The Chinese comments mark the two count fields.
 */
package com.jw.iworker.module.member.model.dashboard;

import java.io.Serializable;

public class MemberSummaryModel implements Serializable {

    private long id;
    /**
     * The int-typed id_type and date_type are narrower than the long id fields below them.
     */
    private int id_type;
    private int date_type;
    private String name;
    /**
     * 新增会员
     */
    private long new_members;
    /**
     * new_id and new_id_type go with new_members, in the same pairing that
     * MembersTotalAndNew.NewTypeMember uses.
     */
    private long new_id;
    private long new_id_type;
    /**
     * 会员总数
     */
    private long total_members;
    /**
     * Spelled with a capital I, unlike new_id_type. The getter and setter keep that spelling, so
     * anything that binds by these names sees total_Id_type.
     */
    private long total_Id_type;
    private long total_id;

    /**
     * A double, so fractional amounts are kept.
     */
    private double total_expense;

    public long getNew_id_type() {
        return new_id_type;
    }

    public void setNew_id_type(long new_id_type) {
        this.new_id_type = new_id_type;
    }

    public long getNew_id() {
        return new_id;
    }

    public void setNew_id(long new_id) {
        this.new_id = new_id;
    }

    public long getTotal_Id_type() {
        return total_Id_type;
    }

    public void setTotal_Id_type(long total_Id_type) {
        this.total_Id_type = total_Id_type;
    }

    public long getTotal_id() {
        return total_id;
    }

    public void setTotal_id(long total_id) {
        this.total_id = total_id;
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

    public int getDate_type() {
        return date_type;
    }

    public void setDate_type(int date_type) {
        this.date_type = date_type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getTotal_expense() {
        return total_expense;
    }

    public void setTotal_expense(double total_expense) {
        this.total_expense = total_expense;
    }

    public long getTotal_members() {
        return total_members;
    }

    public void setTotal_members(long total_members) {
        this.total_members = total_members;
    }

    public long getNew_members() {
        return new_members;
    }

    public void setNew_members(long new_members) {
        this.new_members = new_members;
    }
}
