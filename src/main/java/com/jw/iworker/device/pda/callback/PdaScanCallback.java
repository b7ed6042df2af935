/*
 * Listener for a scan's start, its decoded text, or its failure.
 */
package com.jw.iworker.device.pda.callback;

import com.jw.iworker.device.pda.exception.PdaScanException;

public interface PdaScanCallback {
    void onStart();
    void onSuccess(String result);
    void onFail(PdaScanException e);
}
