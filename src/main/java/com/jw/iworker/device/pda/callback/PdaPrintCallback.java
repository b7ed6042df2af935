/*
 * Listener for the start, success and failure of a print job.
 */
package com.jw.iworker.device.pda.callback;

import com.jw.iworker.device.pda.exception.PdaPrintException;

public interface PdaPrintCallback {
    void onStartPrint();
    void onPrintSuccess();
    void onPrintFail(PdaPrintException e);
}
