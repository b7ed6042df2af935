/*
 * Gives access to a device's scan module and print module.
 */
package com.jw.iworker.device.pda.intf;

import com.jw.iworker.device.pda.base.BasePdaPrintMoudle;
import com.jw.iworker.device.pda.base.BasePdaScanMoudle;

public interface IPda {
    BasePdaScanMoudle getPdaScanMoudle();
    BasePdaPrintMoudle getPdaPrintMoudle();
}
