/*
 * Checked exception for PDA device errors that can carry a status code.
 */
package com.jw.iworker.device.pda.exception;

/**
 * PDA 设备异常, status 为设备返回的状态码
 */
public class PdaException extends Exception {
    /**
     * Left at 0 by the message-only constructor; only subclasses and this package can read it.
     */
    protected int status;

    public PdaException(String message) {
        super(message);
    }

    public PdaException(int status, String message) {
        super(message);
        this.status = status;
    }
}
