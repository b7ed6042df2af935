/*
 * Scanner error carrying only a message, such as a decode failure.
 */
package com.jw.iworker.device.pda.exception;

public class PdaScanException extends PdaException {
    public PdaScanException(String message) {
        super(message);
    }
}
