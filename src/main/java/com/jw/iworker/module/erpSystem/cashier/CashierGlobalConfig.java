/*
 * Two shared, mutable cashier flags, both false until some code sets them; any class can read or
 * change them.
 */
package com.jw.iworker.module.erpSystem.cashier;

public class CashierGlobalConfig {
    public  static boolean orderMustBindMemberFlag = false;
    public static boolean autoFillPaidInAmountFlag = false;
}
