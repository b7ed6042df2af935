/*
 * Checked exception that carries a message about bad scale data.
 */
package com.jw.iworker.module.erpSystem.cashier.device.exception;

/**
 * 电子秤数据异常
 */
public class SteelyardException extends Exception {
    public SteelyardException(String message) {
        super(message);
    }
}
