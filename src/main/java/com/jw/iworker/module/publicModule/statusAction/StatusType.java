/*
 * Integer app-type codes that ActionParse compares with to decide which action ids a record gets;
 * the ordinary types run from 1 to 18, while ATTEND_TYPE sits apart at 1000.
 */
package com.jw.iworker.module.publicModule.statusAction;

public class StatusType {
    public static final int ATTEND_TYPE = 1000;


    public static final  int STATUS = 1;
    public static final  int TASK = 2;
    public static final  int EXPENSE = 3;
    public static final  int CUSTOMER = 4;
    public static final  int PROJECT = 5;
    public static final  int ANNOUCEMENT = 6;
    public static final  int LEAVE = 7;
    public static final  int VOTE = 8;
    public static final  int SURVEY = 9;
    public static final  int WORKPLAN = 10;
    public static final  int STORE = 11;
    /**
     * Shares the value 11 with STORE, so any comparison against either constant matches both
     * types.
     */
    public static final  int CUSTOM_FLOW = 11;
    public static final  int RETURN_MONEY = 12;

    //商机
    public static final  int BUSSINESS = 13;
    public static final  int EXPENSE_APPLY = 14;
    public static final  int TASK_FLOW = 15;
    /**订单*/
    public static final  int ORDER = 16;
    /** 销售货品 */
    public static final  int SALE_GOODS = 17;
    /** 预计回款 */
    public static final  int EXPECTED_RETURN_MONEY  = 18;

}
