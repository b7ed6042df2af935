/*
 * Lifecycle a scanner driver exposes: opening, closing, a single decode request, swapping the
 * callback, and teardown.
 */
package com.jw.iworker.device.pda.intf;

import com.jw.iworker.device.pda.callback.PdaScanCallback;

public interface IPdaScanMoudle {
    void start();
    void stop();
    void decode();
    void setCallback(PdaScanCallback callback);
    void destroy();
}
