/*
 * Holds a cashier member's profile and account figures: id, name, phone, card number, gender,
 * level, birthday, balance, total spending and points, plus a password flag. It is Serializable
 * and has no logic.
 */
package com.jw.iworker.module.erpSystem.cashier.bean;

import java.io.Serializable;

/**
 * 收银会员信息
 */
public class CashierMemberBean implements Serializable {
    private long id;
    private String name;
    private String phone;
    private String card_no;
    /**
     * gender and gender_name are stored separately, and nothing here maps one to the other.
     */
    private String gender;
    private String gender_name;
    private String level_name;
    /**
     * The birthday is text and is never parsed here.
     */
    private String birthday;
    /**
     * balance and total_expense are doubles, so decimal amounts are not exact. For example, adding
     * 0.1 and 0.2 gives 0.30000000000000004, so sums need rounding before display or comparison.
     */
    private double balance;
    private double total_expense;
    /**
     * Points are held as an int, so they stay whole numbers.
     */
    private int total_integral;
    /**
     * Only a boolean flag, holding no password text; it reads false when unset.
     */
    private boolean password;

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

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCard_no() {
        return card_no;
    }

    public void setCard_no(String card_no) {
        this.card_no = card_no;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getGender_name() {
        return gender_name;
    }

    public void setGender_name(String gender_name) {
        this.gender_name = gender_name;
    }

    public String getLevel_name() {
        return level_name;
    }

    public void setLevel_name(String level_name) {
        this.level_name = level_name;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public double getTotal_expense() {
        return total_expense;
    }

    public void setTotal_expense(double total_expense) {
        this.total_expense = total_expense;
    }

    public int getTotal_integral() {
        return total_integral;
    }

    public void setTotal_integral(int total_integral) {
        this.total_integral = total_integral;
    }

    public boolean isPassword() {
        return password;
    }

    public void setPassword(boolean password) {
        this.password = password;
    }
}
