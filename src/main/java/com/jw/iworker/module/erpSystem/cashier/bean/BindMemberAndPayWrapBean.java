/*
 * Pairs a cashier member with an integer pay action in one Serializable value, built only through
 * the two-argument constructor.
 */
package com.jw.iworker.module.erpSystem.cashier.bean;

import java.io.Serializable;

public class BindMemberAndPayWrapBean implements Serializable {
    private CashierMemberBean memberBean;
    /**
     * The -1 default is always overwritten by the constructor argument, so -1 is seen only when a
     * caller passes it.
     */
    private int payAciton = -1;
    public BindMemberAndPayWrapBean(CashierMemberBean currentMember,int payAciton){
        this.memberBean = currentMember;
        this.payAciton = payAciton;
    }

    public CashierMemberBean getMemberBean() {
        return memberBean;
    }

    public void setMemberBean(CashierMemberBean memberBean) {
        this.memberBean = memberBean;
    }

    public int getPayAciton() {
        return payAciton;
    }

    public void setPayAciton(int payAciton) {
        this.payAciton = payAciton;
    }
}
